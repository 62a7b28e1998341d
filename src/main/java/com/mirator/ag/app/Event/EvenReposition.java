package com.mirator.ag.app.Event;

/**
 * EventBus event that closes the factory scan screen.
 */
public class EvenReposition {
}
