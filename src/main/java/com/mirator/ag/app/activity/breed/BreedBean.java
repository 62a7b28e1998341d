/*
 * An empty class: no fields, constructors or methods.
 */
package com.mirator.ag.app.activity.breed;

public class BreedBean {
}
