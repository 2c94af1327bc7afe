/*
 * A Point that carries two flags marking it as the first or last point; the two-argument
 * constructor sets both flags to false.
 */
package com.lanrinor.learnalifbaypay;

import android.graphics.Point;

class PointInfo extends Point {

	public boolean isFirst;
	public boolean isLast;
	
	public PointInfo(int x, int y, boolean isFirst, boolean isLast) {
		super(x,y);
		this.isFirst = isFirst;
		this.isLast = isLast;
	}

    public PointInfo(int x, int y) {
        super(x,y);
        this.isFirst = false;
        this.isLast = false;
    }
}
