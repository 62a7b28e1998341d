/*
 * Declares a type with no fields or methods of its own.
 */
package com.mirator.ag.app.health;

public class HealthCareRecord {
}
