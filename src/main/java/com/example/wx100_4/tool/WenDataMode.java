package com.example.wx100_4.tool;

/**
 * One post of the square: its text and its picture's drawable id, 0 when it has none.
 */
public class WenDataMode {
    private String context;
    private int image;

    public WenDataMode(String context, int image) {
        this.context = context;
        this.image = image;
    }

    public String getContext() {
        return context;
    }

    public int getImage() {
        return image;
    }
}
