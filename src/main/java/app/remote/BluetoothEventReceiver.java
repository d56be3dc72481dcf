/*
 * Turns Bluetooth system broadcasts into connection events for a BluetoothRemoteRepository, with
 * one class serving three broadcast families chosen by the kind given at construction. Every
 * branch returns with no effect unless the repository reports the Bluetooth connect permission.
 * Name changes and HID profile changes go straight to the repository's listener through
 * sendBluetoothConnectionEvent, with an upper-cased address and a display name. ACL and adapter
 * connection changes go to dispatchLinkState with a connected flag. The HID branch also updates
 * the repository's connectedHidAddrs collection before sending its event, and debug lines are
 * logged only on eng or userdebug builds.
 */
package app.remote;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.Collection;
import java.util.Locale;

import coroutine.support.GameEventManager;
import kotlin.jvm.internal.Intrinsics;

public final class BluetoothEventReceiver extends BroadcastReceiver {

    /**
     * Final, so each broadcast family needs its own instance registered with a filter for that
     * family's actions; any kind other than 0 or 1 means the HID profile branch.
     */
    public final int kind;
    /**
     * Supplies the permission check, the listener that receives events and the collection of
     * connected HID addresses.
     */
    public final BluetoothRemoteRepository handler;

    public BluetoothEventReceiver(BluetoothRemoteRepository bluetoothRemoteRepository, int kind) {
        this.kind = kind;
        this.handler = bluetoothRemoteRepository;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        BluetoothDevice bluetoothDevice;
        GameEventManager gameEventManager;
        String str;
        BluetoothRemoteRepository bluetoothRemoteRepository;
        // kind 0: name/alias changes, 1: ACL and adapter connection state, otherwise HID profile state
        switch (this.kind) {
            case 0: {
                // These Kotlin checks throw a NullPointerException if the system passes a null
                // context or intent, in every branch.
                Intrinsics.checkNotNullParameter(context, "ctx");
                Intrinsics.checkNotNullParameter(intent, "intent");
                String action = intent.getAction();
                // A null action or any other action returns before the permission check, so
                // nothing is sent.
                if (action != null && (action.equals("android.bluetooth.device.action.ALIAS_CHANGED") || action.equals("android.bluetooth.device.action.NAME_CHANGED"))) {
                    bluetoothRemoteRepository = this.handler;
                    if (bluetoothRemoteRepository.hasBluetoothConnectPermission()) {
                        bluetoothDevice = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE", BluetoothDevice.class);
                        // A missing device extra or a device with no address ends the branch
                        // silently, with no log and no event.
                        if (bluetoothDevice != null && (str = bluetoothDevice.getAddress()) != null) {
                            // Locale.ROOT keeps the conversion independent of the device language,
                            // so one device always yields the same upper-case key in every event.
                            String upperCase = str.toUpperCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");

                            String name = BluetoothRemoteRepository.readDisplayName(bluetoothDevice);
                            // A device whose display name cannot be read is reported as "Unknown"
                            // rather than skipped.
                            if (name == null) {
                                name = "Unknown";
                            }
                            String msg = new StringBuilder("BT name/alias updated: ").append(name).append(" (").append(upperCase).append(") action=").append(action).toString();
                            Intrinsics.checkNotNullParameter(msg, "msg");

                            // The log line is written only on eng and userdebug builds; on other
                            // build types, including a null type, the event below is still sent.
                            String str2 = Build.TYPE;
                            if (str2 != null) {
                                switch (str2) {
                                    case "eng":
                                    case "userdebug":
                                        Log.d("HPP:BluetoothRemoteRepository", msg);
                                        break;
                                }
                            }
                            bluetoothRemoteRepository.listener.sendBluetoothConnectionEvent("NAME_CHANGED", name, upperCase);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 1:
                Intrinsics.checkNotNullParameter(context, "ctx");
                Intrinsics.checkNotNullParameter(intent, "intent");
                BluetoothRemoteRepository repository = this.handler;
                if (repository.hasBluetoothConnectPermission()) {
                    String action = intent.getAction();
                    if (action != null) {
                        // The hash selects a candidate action and the equals check in each case
                        // confirms it, so an action that only shares a hash returns without
                        // effect.
                        switch (action.hashCode()) {
                            case -301431627:
                                if (!action.equals("android.bluetooth.device.action.ACL_CONNECTED")) {
                                    return;
                                }
                                // The device extra is passed without a null check here, unlike the
                                // adapter branch, so dispatchLinkState may receive null.
                                BluetoothRemoteRepository.dispatchLinkState(repository, intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE", BluetoothDevice.class), true);
                                return;
                            case 1123270207:
                                if (!action.equals("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED")) {
                                    return;
                                }
                                bluetoothDevice = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE", BluetoothDevice.class);
                                if (bluetoothDevice != null) {
                                    // A missing state extra defaults to Integer.MIN_VALUE and
                                    // lands in default; only 0 (disconnected) and 2 (connected)
                                    // are dispatched, so the connecting and disconnecting states 1
                                    // and 3 are ignored.
                                    switch (intent.getIntExtra("android.bluetooth.adapter.extra.CONNECTION_STATE", Integer.MIN_VALUE)) {
                                        case 0:
                                            BluetoothRemoteRepository.dispatchLinkState(repository, bluetoothDevice, false);
                                            return;
                                        case 2:
                                            BluetoothRemoteRepository.dispatchLinkState(repository, bluetoothDevice, true);
                                            return;
                                        default:
                                            return;
                                    }
                                }
                                return;
                            case 1821585647:
                                if (!action.equals("android.bluetooth.device.action.ACL_DISCONNECTED")) {
                                    return;
                                }
                                // Mirrors the ACL connect case with a false flag, again passing a
                                // possibly null device.
                                BluetoothRemoteRepository.dispatchLinkState(repository, intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE", BluetoothDevice.class), false);
                                return;
                        }

                    }
                    return;
                }
                return;
            default:
                BluetoothRemoteRepository repository1 = this.handler;
                GameEventManager listener = repository1.listener;
                Collection connectedAddrs = repository1.connectedHidAddrs;
                Intrinsics.checkNotNullParameter(context, "ctx");
                Intrinsics.checkNotNullParameter(intent, "intent");
                String action2 = intent.getAction();
                // The permission check comes last here, so it is reached only for the HID
                // connection-state action.
                if (action2 != null && action2.equals("android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED") && repository1.hasBluetoothConnectPermission()) {
                    BluetoothDevice device = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE", BluetoothDevice.class);
                    if (device == null) {
                        return;
                    }
                    // A missing state extra defaults to 0, the disconnected state, so such a
                    // broadcast removes the address and sends DISCONNECTED.
                    int intExtra = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0);

                    String addr = device.getAddress();
                    // Without an address the broadcast is dropped, leaving connectedHidAddrs
                    // unchanged.
                    if (addr != null) {
                        String upperAddr = addr.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperAddr, "toUpperCase(...)");

                        String name2 = BluetoothRemoteRepository.readDisplayName(device);
                        if (name2 == null) {
                            name2 = "Unknown";
                        }
                        // Profile states 1 and 3 (connecting, disconnecting) and any unknown value
                        // return with no update and no event.
                        switch (intExtra) {
                            case 0:
                                Intrinsics.checkNotNullExpressionValue(connectedAddrs, "access$getConnectedHidAddrs$p(...)");
                                // Removing an address that was never added leaves the collection
                                // unchanged, but the DISCONNECTED event is still sent.
                                connectedAddrs.remove(upperAddr);

                                String msg2 = "HID DISCONNECTED: " + name2 + " (" + upperAddr + ")";
                                Intrinsics.checkNotNullParameter(msg2, "msg");

                                String buildType = Build.TYPE;
                                // Both paths send the same event; the build type decides only
                                // whether the debug line is logged first.
                                if (buildType == null || (!buildType.equals("eng") && !buildType.equals("userdebug"))) {
                                    gameEventManager = listener;
                                    str = "DISCONNECTED";
                                } else {
                                    Log.d("HPP:BluetoothRemoteRepository", msg2);
                                    gameEventManager = listener;
                                    str = "DISCONNECTED";
                                }
                                gameEventManager.sendBluetoothConnectionEvent(str, name2, upperAddr);
                                return;
                            case 1:
                            default:
                                return;
                            case 2:
                                Intrinsics.checkNotNullExpressionValue(connectedAddrs, "access$getConnectedHidAddrs$p(...)");
                                // The address is recorded before the CONNECTED event is sent, so
                                // it is already in the collection when the listener is called.
                                connectedAddrs.add(upperAddr);

                                String msg3 = "HID CONNECTED: " + name2 + " (" + upperAddr + ")";
                                Intrinsics.checkNotNullParameter(msg3, "msg");

                                String buildType2 = Build.TYPE;
                                if (buildType2 == null || (!buildType2.equals("eng") && !buildType2.equals("userdebug"))) {
                                    gameEventManager = listener;
                                    str = "CONNECTED";
                                } else {
                                    Log.d("HPP:BluetoothRemoteRepository", msg3);
                                    gameEventManager = listener;
                                    str = "CONNECTED";
                                }
                                gameEventManager.sendBluetoothConnectionEvent(str, name2, upperAddr);
                                return;
                        }
                    }
                    return;
                }
                return;
        }

    }
}
