/*
 * A serializable pair of a path string and a size, with the size kept as text rather than a
 * number, so the pair can travel inside a Bundle or Intent extra.
 */
package com.privetia.history.model;

import java.io.Serializable;

public class PathBean implements Serializable {
    private String pathStr;
    private String size;

    public String getPathStr() {
        return pathStr;
    }

    public void setPathStr(String pathStr) {
        this.pathStr = pathStr;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
