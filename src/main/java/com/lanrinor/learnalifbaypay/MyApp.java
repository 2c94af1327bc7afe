/*
 * Builds shared data and holds it in static fields that any code in the process can read. The
 * constructor fills a fixed list of 37 letters, a list of colors, and, for each letter, a Wrapper
 * made from a map of numbered x/y points plus an int. A static index walks the letter list with
 * wraparound through next and prev, and getCurrentLetter returns the letter at that position.
 * onCreate stores the application context and then calls setUpAudio, which loads 37 asset sounds
 * into a SoundPool. playSound and playLoop start a stream only once the load listener has set
 * loaded, and pauseSound and stopSound end it. Static helpers convert between dp and pixels using
 * the display density.
 */
package com.lanrinor.learnalifbaypay;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;

public class MyApp extends Application{

    /**
     * Position in charList used by next, prev and getCurrentLetter. It starts at 0 as an int field
     * default, and next and prev keep it within 0 to charList.size()-1. Because it is public, any
     * other value can be written to it, and getCurrentLetter then throws
     * IndexOutOfBoundsException.
     */
    public static int index;

    /**
     * Color.rgb packs each color into an int with alpha 255. The list object is created once with
     * the class and the constructor only appends to it. After one construction it holds 38
     * entries, one more than charList.
     */
    public static ArrayList<Integer> colors = new ArrayList<>();

    /**
     * Ordered letters; its size, 37, sets the wraparound bounds used by next and prev.
     */
    public static ArrayList<Character> charList;

    /**
     * Maps each letter to a Wrapper built from that letter's point map and an int. The constructor
     * puts an entry for every one of the 37 letters in charList, so a lookup with any charList
     * entry finds one.
     */
    public static HashMap<Character,Wrapper> hashTotal;

    /**
     * Set in onCreate and null before that, so getAppContext and setUpAudio depend on onCreate
     * having run first.
     */
    private static Context context;

    //attributes for sound pool
    private SoundPool soundPool;
    /**
     * plays is set after a play call and cleared only by pauseSound or stopSound, not when a
     * one-shot sound finishes. loaded is written only by the load listener.
     */
    boolean plays = false, loaded = false;
    /**
     * actVolume and maxVolume are read from the music stream in setUpAudio. volume, fixed at 1f,
     * is the value play actually uses for both channels.
     */
    float actVolume, maxVolume, volume;
    AudioManager audioManager;
    int counter;
    /**
     * Maps asset number i (1 to 37, from file a<i>m.mp3) to the sample ID that SoundPool.load
     * returned. A number whose load was never reached has no entry, so get returns null.
     */
    private HashMap<Integer, Integer> mSounds = new HashMap<>();
    /**
     * Last id passed to playSound or playLoop, used as the key into mSounds.
     */
    private int soundID;
    // stream returned by the last play call, needed to pause or stop it
    private int streamID;

    /**
     * Runs when the framework instantiates the Application, before onCreate, so it uses no Context
     * and sets up no audio. It only fills the three static collections.
     */
    public MyApp()
    {
        // A new list on each construction replaces whatever the static field held before.
        charList=new ArrayList<>();

        charList.add('ا');
        charList.add('ب');
        charList.add('پ');
        charList.add('ت');
        charList.add('ٹ');
        charList.add('ث');
        charList.add('ج');
        charList.add('چ');
        charList.add('ح');
        charList.add('خ');
        charList.add('د');
        charList.add('ڈ');
        charList.add('ذ');
        charList.add('ر');
        charList.add('ڑ');
        charList.add('ز');
        charList.add('ژ');
        charList.add('س');
        charList.add('ش');
        charList.add('ص');
        charList.add('ض');
        charList.add('ط');
        charList.add('ظ');
        charList.add('ع');
        charList.add('غ');
        charList.add('ف');
        charList.add('ق');
        charList.add('ک');
        charList.add('گ');
        charList.add('ل');
        charList.add('م');
        charList.add('ن');
        charList.add('و');
        charList.add('ه');
        charList.add('ء');
        // Written as an escape for U+0649, the same char later used as the hashTotal key, so the
        // two stay in step.
        charList.add('\u0649');
        charList.add('ے');

        colors.add(Color.rgb(238, 28, 36));
        colors.add(Color.rgb(2, 174, 237));
        colors.add(Color.rgb(46, 49, 146));
        colors.add(Color.rgb(250, 4, 145));
        colors.add(Color.rgb(190, 30, 40));
        colors.add(Color.rgb(240, 60, 50));
        colors.add(Color.rgb(84,136,61));
        colors.add(Color.rgb(35,35,90));
        colors.add(Color.rgb(30,130,200));
        colors.add(Color.rgb(117,75,40));
        colors.add(Color.rgb(5,105,55));
        colors.add(Color.rgb(240,65,55));
        colors.add(Color.rgb(230,0,140));
        colors.add(Color.rgb(240,90,40));
        colors.add(Color.rgb(240,140,30));
        colors.add(Color.rgb(95,55,20));
        colors.add(Color.rgb(0,150,60));
        colors.add(Color.rgb(0,175,240));
        colors.add(Color.rgb(190, 30, 45));
        colors.add(Color.rgb(30,120,190));
        colors.add(Color.rgb(200,90,40));
        colors.add(Color.rgb(27, 80, 190));
        colors.add(Color.rgb(190, 30, 55));
        colors.add(Color.rgb(50, 50, 150));
        colors.add(Color.rgb(35, 35, 35));
        colors.add(Color.rgb(140,100,40));
        colors.add(Color.rgb(240, 0, 140));
        colors.add(Color.rgb(240, 90, 40));
        colors.add(Color.rgb(190, 35, 45));
        colors.add(Color.rgb(0, 150, 65));
        colors.add(Color.rgb(30, 120, 190));
        colors.add(Color.rgb(240, 30, 30));
        colors.add(Color.rgb(85, 85, 85));
        colors.add(Color.rgb(120, 200, 60));
        colors.add(Color.rgb(100, 75, 45));
        colors.add(Color.rgb(125,65,150));
        colors.add(Color.rgb(45, 45, 145));
        colors.add(Color.rgb(240, 65, 50));


        // Reused for every letter, each block first assigns a new HashMap so its points go only
        // into its own Wrapper. HashMap ignores insertion order, so the put calls may appear in
        // any order and only the key identifies a point. A repeated key would replace the earlier
        // point.
        HashMap<Integer,Point> config = new HashMap<>();

        hashTotal=new HashMap<>();


        //Alif

        config.put(3,new Point(139,149));
        config.put(4,new Point(139,197));
        config.put(5,new Point(139,245));
        config.put(6,new Point(139,293));
        config.put(1,new Point(139,52));
        config.put(2,new Point(139,100));

        // The six points share x 139, with y rising in steps of about 48 from 52 at key 1 to 293
        // at key 6. The int 7 is passed as is.
        hashTotal.put('ا',new Wrapper(config,7));

        //bay
        config = new HashMap<>();

        // These ten points under keys 1 to 10 reappear unchanged in the pay, tey, ttey and sey
        // blocks. Only the keys from 11 upward differ between those letters.
        config.put(1,new Point(400,183));
        config.put(2,new Point(400,232));
        config.put(10,new Point(159,183));
        config.put(6,new Point(255,280));
        config.put(3,new Point(400,280));
        config.put(9,new Point(159,232));
        config.put(7,new Point( 207,280));
        config.put(4,new Point(351,280));
        config.put(8,new Point(159,280));
        config.put(5,new Point(303,280));
        config.put(11,new Point(280,339));

        // Bay, pay, tey, ttey and sey all pass 11 as the Wrapper int, although their maps hold 11,
        // 13, 12, 24 and 13 points.
        hashTotal.put('ب',new Wrapper(config,11));

        //pay
        config = new HashMap<>();

        config.put(1,new Point(400,183));
        config.put(2,new Point(400,232));
        config.put(10,new Point(159,183));
        config.put(6,new Point(255,280));
        config.put(3,new Point(400,280));
        config.put(9,new Point(159,232));
        config.put(7,new Point( 207,280));
        config.put(4,new Point(351,280));
        config.put(8,new Point(159,280));
        config.put(5,new Point(303,280));
        config.put(12,new Point(312,339));
        config.put(11,new Point(255,339));
        config.put(13,new Point(280,379));

        hashTotal.put('پ',new Wrapper(config,11));

        //tey
        config = new HashMap<>();

        config.put(1,new Point(400,183));
        config.put(2,new Point(400,232));
        config.put(10,new Point(159,183));
        config.put(6,new Point(255,280));
        config.put(3,new Point(400,280));
        config.put(9,new Point(159,232));
        config.put(7,new Point( 207,280));
        config.put(4,new Point(351,280));
        config.put(8,new Point(159,280));
        config.put(5,new Point(303,280));
        config.put(11,new Point(255,183));
        config.put(12,new Point(312,183));

        hashTotal.put('ت',new Wrapper(config,11));

        //ttey
        config = new HashMap<>();

        config.put(1,new Point(400,183));
        config.put(2,new Point(400,232));
        config.put(10,new Point(159,183));
        config.put(6,new Point(255,280));
        config.put(3,new Point(400,280));
        config.put(9,new Point(159,232));
        config.put(7,new Point( 207,280));
        config.put(4,new Point(351,280));
        config.put(8,new Point(159,280));
        config.put(5,new Point(303,280));
        config.put(11,new Point(212,64));
        config.put(12,new Point(212,87));
        config.put(13,new Point(212,112));
        config.put(14,new Point(212,135));
        config.put(15,new Point(212,160));
        config.put(16,new Point(212,183));
        config.put(17,new Point(235,135));
        config.put(18,new Point(259,135));
        config.put(19,new Point(283,142));
        config.put(20,new Point(301,160));
        config.put(21,new Point(307,183));
        config.put(22,new Point(283,183));
        config.put(23,new Point(259,183));
        config.put(24,new Point(235,183));


        hashTotal.put('ٹ',new Wrapper(config,11));

        //sey
        config = new HashMap<>();

        config.put(1,new Point(400,183));
        config.put(2,new Point(400,232));
        config.put(10,new Point(159,183));
        config.put(6,new Point(255,280));
        config.put(3,new Point(400,280));
        config.put(9,new Point(159,232));
        config.put(7,new Point( 207,280));
        config.put(4,new Point(351,280));
        config.put(8,new Point(159,280));
        config.put(5,new Point(303,280));
        config.put(11,new Point(255,183));
        config.put(12,new Point(312,183));
        config.put(13,new Point(280,144));


        hashTotal.put('ث',new Wrapper(config,11));

        //jeem
        config = new HashMap<>();

        // Keys 1 to 15 repeat unchanged in chey, hey and khey, and all four pass 16 as the int.
        // Hey's map has only 15 keys, so the int is not always the map size.
        config.put(1,new Point(187,104));
        config.put(2,new Point(235,104));
        config.put(3,new Point(283,118));
        config.put(4,new Point(317,152));
        config.put(5,new Point(332,200));
        config.put(6,new Point(283,200));
        config.put(7,new Point(235,200));
        config.put(8,new Point(187,200));
        config.put(9,new Point(139,200));
        config.put(10,new Point(159,267));
        config.put(11,new Point(171,315));
        config.put(12,new Point(207,351));
        config.put(13,new Point(255,363));
        config.put(14,new Point(303,351));
        config.put(15,new Point(339,315));
        config.put(16,new Point(255,279));

        hashTotal.put('ج',new Wrapper(config,16));

        //chey
        config = new HashMap<>();

        config.put(1,new Point(187,104));
        config.put(2,new Point(235,104));
        config.put(3,new Point(283,118));
        config.put(4,new Point(317,152));
        config.put(5,new Point(332,200));
        config.put(6,new Point(283,200));
        config.put(7,new Point(235,200));
        config.put(8,new Point(187,200));
        config.put(9,new Point(139,200));
        config.put(10,new Point(159,267));
        config.put(11,new Point(171,315));
        config.put(12,new Point(207,351));
        config.put(13,new Point(255,363));
        config.put(14,new Point(303,351));
        config.put(15,new Point(339,315));
        config.put(17,new Point(287,267));
        config.put(16,new Point(232,267));
        config.put(18,new Point(255,307));

        hashTotal.put('چ',new Wrapper(config,16));

        //hey
        config = new HashMap<>();

        config.put(1,new Point(187,104));
        config.put(2,new Point(235,104));
        config.put(3,new Point(283,118));
        config.put(4,new Point(317,152));
        config.put(5,new Point(332,200));
        config.put(6,new Point(283,200));
        config.put(7,new Point(235,200));
        config.put(8,new Point(187,200));
        config.put(9,new Point(139,200));
        config.put(10,new Point(159,267));
        config.put(11,new Point(171,315));
        config.put(12,new Point(207,351));
        config.put(13,new Point(255,363));
        config.put(14,new Point(303,351));
        config.put(15,new Point(339,315));

        hashTotal.put('ح',new Wrapper(config,16));

        //khey
        config = new HashMap<>();

        config.put(1,new Point(187,104));
        config.put(2,new Point(235,104));
        config.put(3,new Point(283,118));
        config.put(4,new Point(317,152));
        config.put(5,new Point(332,200));
        config.put(6,new Point(283,200));
        config.put(7,new Point(235,200));
        config.put(8,new Point(187,200));
        config.put(9,new Point(139,200));
        config.put(10,new Point(159,267));
        config.put(11,new Point(171,315));
        config.put(12,new Point(207,351));
        config.put(13,new Point(255,363));
        config.put(14,new Point(303,351));
        config.put(15,new Point(339,315));
        config.put(16,new Point(255,63));

        hashTotal.put('خ',new Wrapper(config,16));

        //daal
        config = new HashMap<>();

        // Zhal repeats keys 1 to 7 exactly and adds key 8. Ddal keeps the same x values, raises
        // every y by 20 (183 becomes 203), and adds keys 8 to 21.
        config.put(2,new Point(207,198));
        config.put(3,new Point(241,232));
        config.put(4,new Point(255,280));
        config.put(5,new Point(241,327));
        config.put(1,new Point(159,183));
        config.put(6,new Point(207,361));
        config.put(7,new Point(159,375));

        hashTotal.put('د',new Wrapper(config,8));

        //ddal
        config = new HashMap<>();

        config.put(2,new Point(207,218));
        config.put(3,new Point(241,252));
        config.put(4,new Point(255,300));
        config.put(5,new Point(241,347));
        config.put(1,new Point(159,203));
        config.put(6,new Point(207,381));
        config.put(7,new Point(159,395));
        config.put(10,new Point(143,71));
        config.put(11,new Point(143,96));
        config.put(12,new Point(143,120));
        config.put(13,new Point(143,143));
        config.put(8,new Point(143,23));
        config.put(9,new Point(143,48));
        config.put(21,new Point(167,143));
        config.put(20,new Point(191,143));
        config.put(19,new Point(216,143));
        config.put(18,new Point(239,143));
        config.put(14,new Point(167,96));
        config.put(15,new Point(191,96));
        config.put(16,new Point(216,102));
        config.put(17,new Point(233,120));

        hashTotal.put('ڈ',new Wrapper(config,8));

        //zhal
        config = new HashMap<>();

        config.put(2,new Point(207,198));
        config.put(3,new Point(241,232));
        config.put(4,new Point(255,280));
        config.put(5,new Point(241,327));
        config.put(1,new Point(159,183));
        config.put(6,new Point(207,361));
        config.put(7,new Point(159,375));
        config.put(8,new Point(207,123));

        hashTotal.put('ذ',new Wrapper(config,8));

        //ray
        config = new HashMap<>();

        // Rray repeats keys 1 to 6 unchanged and adds 7 to 20. Zay and zhey keep the same x values
        // with each y lowered by 10 (192 becomes 182).
        config.put(6,new Point(129,383));
        config.put(5,new Point(177,369));
        config.put(2,new Point(225,240));
        config.put(1,new Point(225,192));
        config.put(4,new Point(211,335));
        config.put(3,new Point(225,287));

        hashTotal.put('ر',new Wrapper(config,7));

        //rray
        config = new HashMap<>();

        config.put(6,new Point(129,383));
        config.put(5,new Point(177,369));
        config.put(2,new Point(225,240));
        config.put(1,new Point(225,192));
        config.put(4,new Point(211,335));
        config.put(3,new Point(225,287));
        config.put(9,new Point(137,80));
        config.put(10,new Point(137,103));
        config.put(11,new Point(137,128));
        config.put(12,new Point(137,151));
        config.put(7,new Point(137,31));
        config.put(8,new Point(137,56));
        config.put(20,new Point(161,151));
        config.put(19,new Point(185,151));
        config.put(18,new Point(209,151));
        config.put(17,new Point(233,151));
        config.put(13,new Point(161,103));
        config.put(14,new Point(185,103));
        config.put(15,new Point(209,110));
        config.put(16,new Point(226,128));


        hashTotal.put('ڑ',new Wrapper(config,7));

        //zay
        config = new HashMap<>();

        config.put(6,new Point(129,373));
        config.put(5,new Point(177,359));
        config.put(2,new Point(225,230));
        config.put(1,new Point(225,182));
        config.put(4,new Point(211,325));
        config.put(3,new Point(225,277));
        config.put(7,new Point(245,121));


        hashTotal.put('ز',new Wrapper(config,7));

        //zhey
        config = new HashMap<>();

        config.put(6,new Point(129,373));
        config.put(5,new Point(177,359));
        config.put(2,new Point(225,230));
        config.put(1,new Point(225,182));
        config.put(4,new Point(211,325));
        config.put(3,new Point(225,277));
        config.put(7,new Point(167,121));
        config.put(8,new Point(223,121));
        config.put(9,new Point(191,82));

        hashTotal.put('ژ',new Wrapper(config,7));

        //sen
        config = new HashMap<>();

        // Shen repeats all 19 of these keys and adds keys 20 to 22. Both letters pass 20 as the
        // int.
        config.put(19,new Point(99,280));
        config.put(9,new Point(272,164));
        config.put(10,new Point(272,212));
        config.put(11,new Point(272,260));
        config.put(8,new Point(320,260));
        config.put(5,new Point(367,260));
        config.put(4,new Point(415,260));
        config.put(3,new Point(463,260));
        config.put(6,new Point(367,164));
        config.put(1,new Point(463,164));
        config.put(2,new Point(463,212));
        config.put(7,new Point(367,212));
        config.put(12,new Point(291,327));
        config.put(13,new Point(279,375));
        config.put(14,new Point(243,411));
        config.put(18,new Point(99,327));
        config.put(15,new Point(195,423));
        config.put(17,new Point(111,375));
        config.put(16,new Point(147,411));
        hashTotal.put('س',new Wrapper(config,20));

        //shen
        config = new HashMap<>();

        config.put(19,new Point(99,280));
        config.put(9,new Point(272,164));
        config.put(10,new Point(272,212));
        config.put(11,new Point(272,260));
        config.put(8,new Point(320,260));
        config.put(5,new Point(367,260));
        config.put(4,new Point(415,260));
        config.put(3,new Point(463,260));
        config.put(6,new Point(367,164));
        config.put(1,new Point(463,164));
        config.put(2,new Point(463,212));
        config.put(7,new Point(367,212));
        config.put(12,new Point(291,327));
        config.put(13,new Point(279,375));
        config.put(14,new Point(243,411));
        config.put(18,new Point(99,327));
        config.put(15,new Point(195,423));
        config.put(17,new Point(111,375));
        config.put(16,new Point(147,411));
        config.put(20,new Point(363,93));
        config.put(21,new Point(420,93));
        config.put(22,new Point(388,53));
        hashTotal.put('ش',new Wrapper(config,20));

        //swad
        config = new HashMap<>();

        // Zwad repeats these 21 keys and adds key 22. Both letters pass 22.
        config.put(21,new Point(99,280));
        config.put(14,new Point(291,327));
        config.put(15,new Point(279,375));
        config.put(16,new Point(243,411));
        config.put(20,new Point(99,327));
        config.put(17,new Point(195,423));
        config.put(19,new Point(111,375));
        config.put(18,new Point(147,411));
        config.put(12,new Point(272,212));
        config.put(13,new Point(272,260));
        config.put(11,new Point(320,260));
        config.put(10,new Point(367,260));
        config.put(9,new Point(415,260));
        config.put(8,new Point(463,260));
        config.put(6,new Point(559,260));
        config.put(7,new Point(511,260));
        config.put(3,new Point(463,164));
        config.put(2,new Point(415,178));
        config.put(1,new Point(381,212));
        config.put(4,new Point(511,178));
        config.put(5,new Point(545,212));

        hashTotal.put('ص',new Wrapper(config,22));


        //zwad
        config = new HashMap<>();

        config.put(21,new Point(99,280));
        config.put(14,new Point(291,327));
        config.put(15,new Point(279,375));
        config.put(16,new Point(243,411));
        config.put(20,new Point(99,327));
        config.put(17,new Point(195,423));
        config.put(19,new Point(111,375));
        config.put(18,new Point(147,411));
        config.put(12,new Point(272,212));
        config.put(13,new Point(272,260));
        config.put(11,new Point(320,260));
        config.put(10,new Point(367,260));
        config.put(9,new Point(415,260));
        config.put(8,new Point(463,260));
        config.put(6,new Point(559,260));
        config.put(7,new Point(511,260));
        config.put(3,new Point(463,164));
        config.put(2,new Point(415,178));
        config.put(1,new Point(381,212));
        config.put(4,new Point(511,178));
        config.put(5,new Point(545,212));
        config.put(22,new Point(483,93));

        hashTotal.put('ض',new Wrapper(config,22));

        //toy
        config = new HashMap<>();

        // Keys 1 to 6 are alif's points moved down by 27 (52 becomes 79). Zoy repeats all 14 keys
        // and adds key 15, and both pass 15.
        config.put(3,new Point(139,176));
        config.put(4,new Point(139,224));
        config.put(5,new Point(139,272));
        config.put(6,new Point(139,320));
        config.put(1,new Point(139,79));
        config.put(2,new Point(139,127));
        config.put(14,new Point(187,320));
        config.put(13,new Point(235,320));
        config.put(12,new Point(283,320));
        config.put(11,new Point(332,320));
        config.put(7,new Point(187,224));
        config.put(8,new Point(235,224));
        config.put(9,new Point(283,238));
        config.put(10,new Point(317,272));

        hashTotal.put('ط',new Wrapper(config,15));

        //zoy
        config = new HashMap<>();

        config.put(3,new Point(139,176));
        config.put(4,new Point(139,224));
        config.put(5,new Point(139,272));
        config.put(6,new Point(139,320));
        config.put(1,new Point(139,79));
        config.put(2,new Point(139,127));
        config.put(14,new Point(187,320));
        config.put(13,new Point(235,320));
        config.put(12,new Point(283,320));
        config.put(11,new Point(332,320));
        config.put(7,new Point(187,224));
        config.put(8,new Point(235,224));
        config.put(9,new Point(283,238));
        config.put(10,new Point(317,272));
        config.put(15,new Point(255,123));

        hashTotal.put('ظ',new Wrapper(config,15));

        //ayn
        config = new HashMap<>();

        // Ghain repeats these 15 keys and adds key 16. Both letters pass 16.
        config.put(15,new Point(346,315));
        config.put(14,new Point(309,351));
        config.put(10,new Point(166,267));
        config.put(13,new Point(262,363));
        config.put(11,new Point(177,315));
        config.put(12,new Point(214,351));
        config.put(5,new Point(139,200));
        config.put(6,new Point(187,200));
        config.put(7,new Point(235,200));
        config.put(8,new Point(283,200));
        config.put(2,new Point(221,104));
        config.put(3,new Point(173,118));
        config.put(4,new Point(139,152));
        config.put(1,new Point(269,104));
        config.put(9,new Point(332,200));

        hashTotal.put('ع',new Wrapper(config,16));


        //ghain
        config = new HashMap<>();

        config.put(15,new Point(346,315));
        config.put(14,new Point(309,351));
        config.put(10,new Point(166,267));
        config.put(13,new Point(262,363));
        config.put(11,new Point(177,315));
        config.put(12,new Point(214,351));
        config.put(5,new Point(139,200));
        config.put(6,new Point(187,200));
        config.put(7,new Point(235,200));
        config.put(8,new Point(283,200));
        config.put(2,new Point(221,104));
        config.put(3,new Point(173,118));
        config.put(4,new Point(139,152));
        config.put(1,new Point(269,104));
        config.put(9,new Point(332,200));
        config.put(16,new Point(241,33));

        hashTotal.put('غ',new Wrapper(config,16));

        //fey
        config = new HashMap<>();

        config.put(15,new Point(159,183));
        config.put(11,new Point(255,280));
        config.put(14,new Point(159,232));
        config.put(12,new Point(207,280));
        config.put(13,new Point(159,280));
        config.put(10,new Point(303,280));
        config.put(4,new Point(448,135));
        config.put(5,new Point(448,183));
        config.put(3,new Point(400,150));
        config.put(6,new Point(448,232));
        config.put(2,new Point(362,185));
        config.put(7,new Point(448,280));
        config.put(1,new Point(380,232));
        config.put(8,new Point(400,280));
        config.put(9,new Point(351,280));
        config.put(16,new Point(400,59));

        hashTotal.put('ف',new Wrapper(config,16));

        //qaf
        config = new HashMap<>();

        // Keys 7 to 14 here hold exactly the points that lam uses under keys 7 to 14. Qaf's map
        // has 16 keys but passes 15.
        config.put(14,new Point(159,280));
        config.put(7,new Point(351,327));
        config.put(8,new Point(339,375));
        config.put(9,new Point(303,411));
        config.put(13,new Point(159,327));
        config.put(10,new Point(255,423));
        config.put(12,new Point(171,375));
        config.put(11,new Point(207,411));
        config.put(4,new Point(351,183));
        config.put(5,new Point(351,232));
        config.put(3,new Point(303,198));
        config.put(6,new Point(351,280));
        config.put(2,new Point(277,239));
        config.put(1,new Point(303,280));
        config.put(15,new Point(275,107));
        config.put(16,new Point(332,107));

        hashTotal.put('ق',new Wrapper(config,15));

        //kaf
        config = new HashMap<>();

        // Kaf has 14 keys and passes 15. Gaf repeats them, adds keys 15 to 18, and passes 19.
        config.put(6,new Point(283,260));
        config.put(5,new Point(332,260));
        config.put(4,new Point(380,260));
        config.put(1,new Point(283,164));
        config.put(13,new Point(370,117));
        config.put(12,new Point(337,150));
        config.put(14,new Point(404,83));
        config.put(11,new Point(136,164));
        config.put(7,new Point(234,260));
        config.put(10,new Point(136,212));
        config.put(8,new Point(185,260));
        config.put(9,new Point(136,260));
        config.put(3,new Point(367,212));
        config.put(2,new Point(327,183));

        hashTotal.put('ک',new Wrapper(config,15));

        //gaf
        config = new HashMap<>();

        config.put(6,new Point(283,260));
        config.put(5,new Point(332,260));
        config.put(4,new Point(380,260));
        config.put(1,new Point(283,164));
        config.put(13,new Point(370,117));
        config.put(12,new Point(337,150));
        config.put(14,new Point(404,83));
        config.put(11,new Point(136,164));
        config.put(7,new Point(234,260));
        config.put(10,new Point(136,212));
        config.put(8,new Point(185,260));
        config.put(9,new Point(136,260));
        config.put(3,new Point(367,212));
        config.put(2,new Point(327,183));
        config.put(17,new Point(336,81));
        config.put(16,new Point(303,113));
        config.put(15,new Point(270,148));
        config.put(18,new Point(370,47));

        hashTotal.put('گ',new Wrapper(config,19));

        //lam
        config = new HashMap<>();

        config.put(5,new Point(351,232));
        config.put(6,new Point(351,280));
        config.put(14,new Point(159,280));
        config.put(7,new Point(351,327));
        config.put(8,new Point(339,375));
        config.put(9,new Point(303,411));
        config.put(13,new Point(159,327));
        config.put(10,new Point(255,423));
        config.put(12,new Point(171,375));
        config.put(11,new Point(207,411));
        config.put(1,new Point(351,39));
        config.put(2,new Point(351,87));
        config.put(3,new Point(351,135));
        config.put(4,new Point(351,183));

        hashTotal.put('ل',new Wrapper(config,15));

        //meem
        config = new HashMap<>();

        config.put(11,new Point(159,267));
        config.put(12,new Point(159,315));
        config.put(13,new Point(159,363));
        config.put(10,new Point(159,220));
        config.put(4,new Point(303,75));
        config.put(5,new Point(303,123));
        config.put(3,new Point(255,90));
        config.put(6,new Point(303,172));
        config.put(2,new Point(217,125));
        config.put(7,new Point(303,220));
        config.put(1,new Point(235,172));
        config.put(8,new Point(255,220));
        config.put(9,new Point(207,220));

        hashTotal.put('م',new Wrapper(config,14));

        //noon
        config = new HashMap<>();

        config.put(1,new Point(351,172));
        config.put(2,new Point(351,220));
        config.put(3,new Point(351,267));
        config.put(4,new Point(339,315));
        config.put(5,new Point(303,351));
        config.put(6,new Point(255,363));
        config.put(7,new Point(207,351));
        config.put(8,new Point(171,315));
        config.put(9,new Point(159,267));
        config.put(10,new Point(159,220));
        config.put(11,new Point(159,172));
        config.put(12,new Point(255,220));

        hashTotal.put('ن',new Wrapper(config,12));

        //wow
        config = new HashMap<>();

        config.put(7,new Point(245,267));
        config.put(8,new Point(233,315));
        config.put(9,new Point(197,351));
        config.put(10,new Point(149,363));
        config.put(4,new Point(245,123));
        config.put(5,new Point(245,172));
        config.put(3,new Point(197,138));
        config.put(6,new Point(245,220));
        config.put(2,new Point(171,179));
        config.put(1,new Point(197,220));

        hashTotal.put('و',new Wrapper(config,11));

        //choti hey
        config = new HashMap<>();

        config.put(11,new Point(139,212));
        config.put(12,new Point(139,164));
        config.put(1,new Point(187,164));
        config.put(3,new Point(235,212));
        config.put(2,new Point(235,164));
        config.put(9,new Point(139,307));
        config.put(8,new Point(139,355));
        config.put(6,new Point(235,355));
        config.put(7,new Point(187,355));
        config.put(10,new Point(139,260));
        config.put(5,new Point(235,307));
        config.put(4,new Point(235,260));

        hashTotal.put('ه',new Wrapper(config,13));

        //hamzah
        config = new HashMap<>();

        config.put(8,new Point(127,262));
        config.put(7,new Point(148,250));
        config.put(6,new Point(169,239));
        config.put(5,new Point(190,226));
        config.put(9,new Point(107,275));
        config.put(2,new Point(138,200));
        config.put(3,new Point(121,218));
        config.put(4,new Point(115,242));
        config.put(1,new Point(163,194));

        // This map has nine keys but passes 1 as the int.
        hashTotal.put('ء',new Wrapper(config,1));

        //yay
        config = new HashMap<>();

        config.put(7,new Point(351,267));
        config.put(8,new Point(339,315));
        config.put(14,new Point(159,220));
        config.put(9,new Point(303,351));
        config.put(13,new Point(159,267));
        config.put(10,new Point(255,363));
        config.put(12,new Point(171,315));
        config.put(11,new Point(207,351));
        config.put(6,new Point(332,200));
        config.put(5,new Point(283,200));
        config.put(4,new Point(235,200));
        config.put(3,new Point(243,152));
        config.put(2,new Point(283,125));
        config.put(1,new Point(332,129));

        // The key is written as the same escape added to charList, so a lookup by that list entry
        // finds this Wrapper.
        hashTotal.put('\u0649',new Wrapper(config,15));

        //bari-yay
        config = new HashMap<>();

        config.put(5,new Point(139,260));
        config.put(6,new Point(187,260));
        config.put(7,new Point(235,260));
        config.put(9,new Point(332,260));
        config.put(8,new Point(283,260));
        config.put(2,new Point(235,164));
        config.put(3,new Point(187,178));
        config.put(4,new Point(153,212));
        config.put(1,new Point(283,178));
        config.put(10,new Point(380,260));

        hashTotal.put('ے',new Wrapper(config,11));
    }

    /**
     * Wraps forward. With 37 letters, index 36 becomes 37, which equals size, so it resets to 0.
     * The == test only catches stepping exactly onto size, so it relies on index already being in
     * range.
     */
    public static void next()
    {
        index++;
        if(index==charList.size())
            index=0;
    }

    /**
     * Wraps backward. Index 0 becomes -1, which resets it to 36 with 37 letters.
     */
    public static void prev()
    {
        index--;
        if(index<0)
            index=charList.size()-1;
    }

    /**
     * Appending "" turns the char into a one-character String.
     */
    public static String getCurrentLetter()
    {
        return charList.get(index)+"";
    }

    /**
     * Must run after context is set, because it reads assets through getAppContext. The pool
     * allows up to 10 simultaneous streams on the music stream, with srcQuality 0.
     */
    public void setUpAudio() {
        audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
        actVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volume = 1f;
        counter = 0;

        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // loaded turns true only when sample 37 arrives, and until then playSound and
                // playLoop do nothing.
                if(sampleId==37)
                    loaded=true;
            }
        });
        // Loading is asynchronous: load returns a sample ID at once, and the listener reports
        // completion later.
        AssetManager assetManager = MyApp.getAppContext().getAssets();
        try{
            // The catch sits outside the loop, so if opening a file throws, the remaining files
            // are skipped and their numbers get no mSounds entry. If sample 37 is never loaded,
            // loaded stays false and nothing ever plays.
            for (int i = 1; i<=37;i++)
                try (AssetFileDescriptor fd = assetManager.openFd("a"+i+"m.mp3")) {
                    mSounds.put(i,soundPool.load(fd, 1));
                }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * stopSound runs first and ends any stream marked as playing, which leaves plays false, so
     * only loaded decides whether to continue. An id with no mSounds entry returns without playing
     * and leaves plays false. The play arguments are equal volume on both sides, priority 1, loop
     * 0 for a single play, and rate 1f for normal speed.
     */
    public void playSound(int id) {

        stopSound();

        soundID = id;
        if(loaded && !plays) {
            if(mSounds.get(soundID)==null)
                return;
            else
                streamID = soundPool.play(mSounds.get(soundID), volume, volume, 1, 0, 1f);
            // plays stays true after the sound ends, so the next stopSound call stops this stream
            // ID even if it has already finished.
            plays = true;
        }
    }

    /**
     * Uses the same stopSound-then-loaded gate as playSound. Loop -1 makes the stream repeat until
     * stopSound or pauseSound is called.
     */
    public void playLoop(int id) {

        stopSound();

        soundID = id;
        if(loaded && !plays) {
            streamID = soundPool.play(mSounds.get(soundID), volume, volume, 1, -1, 1f);
            plays = true;
        }
    }

    /**
     * Pauses the last stream and clears plays. No method here resumes it, and because stopSound
     * checks plays, a later stopSound leaves this paused stream alone.
     */
    public void pauseSound(){
        if(plays){
            soundPool.pause(streamID);
            plays = false;
        }
    }
    /**
     * Acts only while plays is true. Since playSound and playLoop call it first, at most one
     * stream started by this object sounds at a time.
     */
    public void stopSound(){
        if(plays){
            soundPool.stop(streamID);
            plays = false;
        }
    }



    /**
     * Order matters: context must be assigned before setUpAudio reads it through getAppContext.
     */
    @Override
    public void onCreate()
    {
        super.onCreate();

        context=getApplicationContext();
        setUpAudio();
    }

    /**
     * Returns null if called before onCreate.
     */
    public static Context getAppContext() {
        return MyApp.context;
    }

    /**
     * Scales by densityDpi / 160, 160 being Android's baseline density. For example, at 480 dpi,
     * 10 dp becomes 10 × 3 = 30 px. The context parameter hides the static field of the same name.
     */
    public static float convertDpToPixel(float dp, Context context){
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * Inverse of convertDpToPixel. At 480 dpi, 30 px becomes 10 dp, and at 160 dpi values pass
     * through unchanged.
     */
    public static float convertPixelsToDp(float px, Context context){
        return px / (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }
}
