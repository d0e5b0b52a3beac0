package com.priteren.fusion.interactive.watchface;

/**
 * An agenda event, the element type of the watch face engine's events list.
 */
public class CalendarEvent {
}
