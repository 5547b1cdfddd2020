// Stand-in for Rebound's spring (an animation library): d sets the value it springs to.
package com.facebook.rebound;

public class h {
    public double endValue;

    public h d(double endValue) {
        this.endValue = endValue;
        return this;
    }
}
