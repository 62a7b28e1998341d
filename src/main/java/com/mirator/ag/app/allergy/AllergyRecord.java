/*
 * An empty class; it defines no fields or methods.
 */
package com.mirator.ag.app.allergy;

public class AllergyRecord {
}
