/*
 * Declares an empty class: no fields, constructors or methods.
 */
package com.mirator.ag.app.bean;

public class TaskBean {
}
