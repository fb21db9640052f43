package events;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus; getDefault() is EventBus's shared instance.
 */
public class EventDispatcher extends EventBus {
}
