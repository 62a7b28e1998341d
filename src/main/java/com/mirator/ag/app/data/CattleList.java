/*
 * A list of Cattle that adds nothing to ArrayList except a version id.
 */
package com.mirator.ag.app.data;

import java.util.ArrayList;

public class CattleList extends ArrayList<Cattle> {
    private static final long serialVersionUID = 1L;
}
