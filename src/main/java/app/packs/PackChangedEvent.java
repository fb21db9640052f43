package app.packs;

/**
 * Posted when a pack is selected.
 */
public final class PackChangedEvent {
}
