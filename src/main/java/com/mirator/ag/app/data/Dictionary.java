package com.mirator.ag.app.data;

import java.io.Serializable;

/**
 * One dictionary entry. As a CharSequence it reads as its name, so entries can fill choice dialogs.
 */
public class Dictionary implements CharSequence, Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int length() {
        return toString().length();
    }

    @Override
    public char charAt(int index) {
        return toString().charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return toString().subSequence(start, end);
    }

    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
