/*
 * Names an ArrayList of Feed as its own class, adding no members.
 */
package com.mirator.ag.app.data;

import java.util.ArrayList;

public class FeedList extends ArrayList<Feed> {
    private static final long serialVersionUID = 1L;
}
