package com.selnorio.commands.util;

import java.io.Serializable;

/**
 * A saved position, kept in the world data by WorldDataSaver.
 */
public class HomePos implements Serializable {
    /**
     * Kept fixed so that homes saved earlier can still be read.
     */
    private static final long serialVersionUID = 1L;

    public double x, y, z;

    public HomePos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
