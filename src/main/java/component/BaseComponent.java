package component;

import com.samsung.android.game.honeyplayplus.data.BootCompletedReceiver;
import com.samsung.android.game.honeyplayplus.data.PackageReplacedReceiver;
import com.samsung.android.game.honeyplayplus.data.gameevent.GameEventReceiver;

import aim.OverlayItem;
import entry.AppEntryPoint;
import lifetime.ScopeLifecycle;
import marker.Injectable;

/**
 * Declares no members of its own; it only gathers the entry-point interfaces, so ProviderContainer
 * can be passed wherever any of them is expected.
 */
public abstract class BaseComponent implements ApplicationGraph, OverlayItem, BootCompletedReceiver.ReceiverEntryPoint, PackageReplacedReceiver.ReceiverEntryPoint, GameEventReceiver.ReceiverEntryPoint, AppEntryPoint, ScopeLifecycle, Injectable {
}
