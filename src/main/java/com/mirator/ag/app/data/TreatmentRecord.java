/*
 * Declares a type with no fields or methods of its own.
 */
package com.mirator.ag.app.data;

public class TreatmentRecord {
}
