// Stand-in for Rebound's spring (an animation library): d, which sets the value it springs to, does nothing here.
package com.facebook.rebound;

public class h {

    public h d(double endValue) {
        return this;
    }
}
