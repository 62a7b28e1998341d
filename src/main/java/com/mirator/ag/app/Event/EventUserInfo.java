package com.mirator.ag.app.Event;

/**
 * EventBus event posted when a scanned or entered animal has been opened for weighing.
 */
public class EventUserInfo {
}
