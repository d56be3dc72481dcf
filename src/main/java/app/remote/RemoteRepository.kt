package app.remote

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.pm.PackageManager
import app.category.AppDataManager
import app.category.AppListLoader
import app.category2.SemGameRequester
import app.category3.model.InstalledApp
import app.model2.BtPairedPad
import app.profile.ServiceProvider
import app.reflection.Logger
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Gathers the gamepad operations the remote screens need: it lists paired Bluetooth pads with a
 * live connection flag, forwards button and stick remaps to remoteService, runs GamepadQueryOp and
 * ProfileNameCoroutine jobs, and reads and writes app category hints.
 */
class RemoteRepository(
    context: Context,
    val contextHolder: AppListLoader,
    val remoteService: GosSettings,
    private val adapterHolder: ServiceProvider,
    private val logSink: AppDataManager,
    val listener: GosBindingManager,
) {
    /**
     * Runs on the Default dispatcher and lives as long as the repository; the init query is
     * launched on it, so construction does not wait for that query.
     */
    val scope = CoroutineScope(Dispatchers.Default + CoroutineName("RemoteRepositoryScope"))
    /**
     * Read once, from contextHolder's context, when the repository is built; nothing in this class
     * writes it again, so a permission granted later is not reflected here.
     */
    val permissionGranted = MutableStateFlow(
        ContextCompat.checkSelfPermission(contextHolder.context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
    )

    init {
        Logger.i("RemoteRepository", "init:")
        // The value returned by run() is discarded; only the side effects of this query matter at
        // startup.
        scope.launch {
            GamepadQueryOp(4, this@RemoteRepository).run()
        }
    }

    /**
     * Needs BLUETOOTH_CONNECT: if it is missing, check logs through its message lambda and then
     * throws IllegalStateException instead of returning an empty list.
     */
    fun getPairedDevices(): List<BtPairedPad> {
        val ctx = adapterHolder.context
        check(ContextCompat.checkSelfPermission(ctx, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
            Logger.e("BTConnectionHelper", "BT permission not granted!!")
        }
        Logger.d("BTConnectionHelper", "getPairedDevices:")

        // The adapter comes from adapterHolder; a value of any other type fails this cast with
        // ClassCastException.
        val bondedDevices = (adapterHolder.service.value as BluetoothAdapter).bondedDevices
        // Each bonded device maps to a BtPairedPad or to null; the nulls are then filtered out and
        // repeated entries are removed by BtPairedPad equality.
        return bondedDevices.map { device ->
            check(ContextCompat.checkSelfPermission(ctx, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                Logger.e("BTConnectionHelper", "BT permission not granted!!")
            }
            // 게임패드 장치인지 먼저 확인
            var isGamepad = false

            // A device with no bluetoothClass passes null into let, which compares false, so that
            // device becomes null and is dropped.
            if (device.bluetoothClass?.deviceClass.let { it == 0x504 || it == 0x508 }) { // 게임패드 CoD 체크
                // 장치가 실제로 연결되어 있는지 확인
                var device2Connected = false
                // This one address drives both lookups below: the GATT list first, then the input
                // devices.
                val address: String = device.address
                        // 실제 연결 상태 확인
                        try {
                            if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                                Logger.d("BTConnectionHelper", "=== 실제 연결 상태 확인 시작: $address ===")

                                // 연결된 GATT 장치 확인 (try-catch로 안전하게 처리)
                                var connectedHidDevices: List<BluetoothDevice> = emptyList()
                                try {
                                    // Any failure here leaves the list empty, so the search simply
                                    // moves on to the InputDevice scan.
                                    connectedHidDevices = (ctx.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).getConnectedDevices(
                                        BluetoothProfile.GATT)
                                } catch (e: Exception) {
                                    Logger.w("BTConnectionHelper", "HID_HOST 프로파일을 사용할 수 없습니다: ${e.message}")
                                }
                                // An exact, case-sensitive string comparison of the two addresses.
                                val isConnectedViaHid = connectedHidDevices.any { it.address == address }

                                Logger.d("BTConnectionHelper", "HID 연결된 장치들: ${connectedHidDevices.map { "${BluetoothRemoteRepository.readDisplayName(it) ?: it.name}(${it.address})" }}")
                                Logger.log("BTConnectionHelper", "HID 연결 상태: $isConnectedViaHid")

                                if (isConnectedViaHid) {
                                    Logger.log("BTConnectionHelper", "HID 프로파일로 연결된 디바이스 발견: $address")
                                    device2Connected = true
                                } else {
                                    // HID로 연결되지 않았다면 InputDevice 확인
                                    val inputDeviceIds = android.view.InputDevice.getDeviceIds()
                                    Logger.log("BTConnectionHelper", "InputDevice 개수: ${inputDeviceIds.size}")

                                    // Scans every input device the system reports, and stops at
                                    // the first one whose descriptor text holds this address.
                                    for (deviceId in inputDeviceIds) {
                                        val inputDevice = android.view.InputDevice.getDevice(deviceId)
                                        if (inputDevice != null) {
                                            // A device counts when either the gamepad bits or the
                                            // joystick bits are fully set in its source mask.
                                            val isGamepadOrJoystick = (inputDevice.sources and android.view.InputDevice.SOURCE_GAMEPAD) == android.view.InputDevice.SOURCE_GAMEPAD ||
                                                    (inputDevice.sources and android.view.InputDevice.SOURCE_JOYSTICK) == android.view.InputDevice.SOURCE_JOYSTICK

                                            if (isGamepadOrJoystick) {
                                                Logger.log("BTConnectionHelper", "게임패드 InputDevice 발견: ${inputDevice.name} (ID: $deviceId, Sources: ${inputDevice.sources})")

                                                val deviceNameWithDescriptor = "${inputDevice.name} ${inputDevice.descriptor}".lowercase()
                                                // For example, "AA:BB:CC:DD:EE:FF" becomes
                                                // "aabbccddeeff", so it can match a found address
                                                // whatever separator that one used.
                                                val currentAddress = address.lowercase().replace(":", "")

                                                Logger.log("BTConnectionHelper", "  - Descriptor: ${inputDevice.descriptor}")
                                                Logger.log("BTConnectionHelper", "  - 검색할 주소: $currentAddress")
                                                Logger.log("BTConnectionHelper", "  - 디바이스 정보: $deviceNameWithDescriptor")

                                                // 디바이스 이름과 descriptor에서 주소 패턴 찾기
                                                val addressPattern = Regex("([0-9a-f]{2}[:-]){5}[0-9a-f]{2}", RegexOption.IGNORE_CASE)
                                                // The pattern takes six hex pairs joined by ':' or
                                                // '-'; a found "aa-bb-cc-dd-ee-ff" is stripped of
                                                // its separators to "aabbccddeeff", which contains
                                                // the address above and so counts as a match.
                                                val foundAddresses = addressPattern.findAll(deviceNameWithDescriptor).map { it.value }.toList()

                                                Logger.log("BTConnectionHelper", "  - 발견된 주소들: $foundAddresses")

                                                // 구분자를 뺀 주소끼리 비교
                                                if (foundAddresses.any { found -> found.filterNot { it == ':' || it == '-' }.contains(currentAddress, ignoreCase = true) }) {
                                                    Logger.d("BTConnectionHelper", "InputDevice에서 실제 연결된 디바이스 발견: ${inputDevice.name} (ID: $deviceId)")
                                                    device2Connected = true
                                                    // Leaving the loop here skips the remaining input
                                                    // devices once the connection is confirmed.
                                                    break
                                                } else {
                                                    Logger.d("BTConnectionHelper", "주소 매칭 실패: ${inputDevice.name}")
                                                }
                                            }
                                        }
                                    }
                                }

                                // 연결을 찾지 못한 경우에만 기록
                                if (!device2Connected) {
                                    // A found connection has already been logged where it was
                                    // detected, so this summary is written only for the case where
                                    // nothing was found.
                                    Logger.log("BTConnectionHelper", "디바이스 $address 실제 연결 상태: $device2Connected")
                                    Logger.log("BTConnectionHelper", "=== 실제 연결 상태 확인 끝 ===")
                                }
                            } else {
                                Logger.e("BTConnectionHelper", "BT permission not granted!!")
                            }
                        } catch (e: Exception) {
                            // Any failure in the whole connection check leaves device2Connected
                            // false; the device is still listed, just marked as not connected.
                            Logger.e("BTConnectionHelper", "디바이스 연결 상태 확인 실패: ${e.message}")
                        }

                // From here on isGamepad carries the connection result, because the class check
                // above already decided that the device is a gamepad.
                isGamepad = device2Connected

                // 페어링된 게임패드는 연결 상태와 관계없이 포함
                val deviceName = BluetoothRemoteRepository.readDisplayName(device)?.takeIf { it.isNotBlank() } ?: device.name.orEmpty()

                        Logger.d("BTConnectionHelper", "게임패드 발견: $deviceName (연결됨: $isGamepad)")

                // The name is the readDisplayName value when it is not blank, otherwise
                // device.name, otherwise ""; the UUID is the first one the device reports, or "".
                BtPairedPad(
                    deviceName,
                    device.uuids?.firstOrNull()?.toString().orEmpty(),
                    device.address,
                    isGamepad
                )
            } else null
        }.filterNotNull().distinct()
    }

    /**
     * Returns the service's own result, and false when the call throws, so a caller sees failure
     * only as false.
     */
    suspend fun setGamePadButtonRemapping(type: Int, id: Int, value: Int): Boolean {
        return try {
            val result = remoteService.setIntTriple(type, id, value)
            Logger.i("RemoteRepository", "setGamePadButtonRemapping: $result")
            result
        } catch (e: Exception) {
            Logger.e("RemoteRepository", "setGamePadButtonRemapping failed: ${e.message}")
            false
        }
    }

    /**
     * The invert, axisSwap and scaleXY flags are passed to setFlagTriple unchanged; as with the
     * button remap, a thrown error becomes false.
     */
    suspend fun setGamePadStickRemapping(
        type: Int,
        id: Int,
        value: Int,
        invert: Boolean,
        axisSwap: Boolean,
        scaleXY: Boolean,
    ): Boolean {
        return try {
            val result = remoteService.setFlagTriple(type, id, value, invert, axisSwap, scaleXY)
            Logger.i("RemoteRepository", "setGamePadStickRemapping: $result")
            result
        } catch (e: Exception) {
            Logger.e("RemoteRepository", "setGamePadStickRemapping failed: ${e.message}")
            false
        }
    }

    suspend fun sendRequest(type: Int, packageName: String) {
        // This suspends the caller until ProfileNameCoroutine finishes on the IO dispatcher: the
        // device (packageName) is bound exclusively to the gamepad-to-touch profile type.
        withContext(Dispatchers.IO) {
            ProfileNameCoroutine(2, this@RemoteRepository, type, packageName).run()
        }
    }

    /** GOS global data (JSON). */
    suspend fun fetchGosGlobalData(): String = GamepadQueryOp(1, this).run() as String

    /** The buttons and sticks the gamepad-to-touch remap supports; "" when it is unsupported. */
    suspend fun getGamepadVersion(): String = GamepadQueryOp(2, this).run() as String

    /** The rows the category screen lists: the category-changeable installed apps of [logSink]. */
    val installedAppDao = InstalledAppDao()

    /**
     * Reads logSink again on every getAll call, so the list reflects its current apps; the fourth
     * field is true exactly when the category is 0.
     */
    inner class InstalledAppDao {
        // The cast is unchecked, so an element of another type fails only when map reaches it.
        @Suppress("UNCHECKED_CAST")
        fun getAll(): List<InstalledApp> = (logSink.getChangeableApps() as List<app.category.model.InstalledApp>)
            .map { InstalledApp(it.label, it.packageName, it.category, it.category == 0) }
    }

    /** Stores the user's category of [packageName] as its hint in the game manager: 0 for a game. */
    suspend fun putChangedCategory(packageName: String, isGame: Boolean) {
        // For a non-game the payload is {"package_name": <packageName>, "category": 1}; for a game
        // the category is 0.
        val param = JSONObject().put("package_name", packageName).put("category", if (isGame) 0 else CATEGORY_NOT_GAME)
        // A new requester is made on every call, and its response is only logged, never returned,
        // so callers cannot tell whether the hint was stored.
        Logger.i("RemoteRepository", "putChangedCategory: " + SemGameRequester().sendRequest("set_app_category_hint_user", param.toString()))
    }

    companion object {
        /** A hint other than 0 (game) and -1 (unset, which falls back to the app's own category). */
        private const val CATEGORY_NOT_GAME = 1
    }
}
