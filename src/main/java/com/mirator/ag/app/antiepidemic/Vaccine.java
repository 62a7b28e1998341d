/*
 * An empty class with no members of its own.
 */
package com.mirator.ag.app.antiepidemic;

public class Vaccine {
}
