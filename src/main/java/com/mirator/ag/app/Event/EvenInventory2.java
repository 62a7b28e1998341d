package com.mirator.ag.app.Event;

/**
 * EventBus event of the factory scan screen's inventory.
 */
public class EvenInventory2 {
}
