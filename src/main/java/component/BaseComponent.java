/*
 * Abstract root of the singleton level that gathers the entry-point interfaces this graph must
 * answer, among them three broadcast-receiver entry points and the retained-component builder;
 * ProviderContainer extends it and supplies the implementations.
 */
package component;

import com.samsung.android.game.honeyplayplus.data.BootCompletedReceiver;
import com.samsung.android.game.honeyplayplus.data.PackageReplacedReceiver;
import com.samsung.android.game.honeyplayplus.data.gameevent.GameEventReceiver;

import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseComponent implements ApplicationGraph, FragmentGetContextFixEntryPoint, BootCompletedReceiver.ReceiverEntryPoint, PackageReplacedReceiver.ReceiverEntryPoint, GameEventReceiver.ReceiverEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
}
