/*
 * Produces a value on demand from one captured object, with an integer case index choosing the
 * computation, so a single class serves as many different zero-argument factories. Several cases
 * only cast the captured object to a fragment or owner type. Cases 1, 8, 14, 16 and 28 call
 * another ComponentFactory and cast its output, so factories can be nested. The remaining cases
 * build larger results: a copied and locked options object, type-alias constructors, resolved
 * inherited members, annotation argument maps and a restored navigation controller for a
 * NavHostFragment. The factory keeps no state of its own, and any state it changes lives in the
 * captured object.
 */
package app.gamepad.callbacks

import android.app.Application
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import app.gamepad.producers.FragmentOwnerProducer
import com.samsung.android.game.honeyplayplus.R
import com.samsung.android.game.honeyplayplus.aim.ui.AimAssistFragment
import com.samsung.android.game.honeyplayplus.aim.ui.ReticleSettingsFragment
import com.samsung.android.game.honeyplayplus.gamepad.remapping.ui.EditProfileFragment
import com.samsung.android.game.honeyplayplus.gamepad.remapping.ui.PadDetailFragment
import com.samsung.android.game.honeyplayplus.gamepad.ui.PairedGamePadsFragment
import com.samsung.android.game.honeyplayplus.introfastforward.ui.IntroFastForwardFragment
import java.lang.reflect.Modifier

/**
 * Shared parameterless factory; [caseIndex] selects what [invoke] produces from [capturedValue].
 *
 * @property caseIndex Integer tag identifying which parameterless factory arm is used.
 * @property capturedValue Value the selected arm works on.
 */
class ComponentFactory(val caseIndex: Int, val capturedValue: Any?) : Function0<Any?> {

    /**
     * The when-branch for caseIndex decides both the work done and the cast applied. An index with
     * no branch, such as 99, falls to the else arm and is treated as a PadDetailFragment. A
     * captured value of the wrong type for its index fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (caseIndex) {
        0 -> capturedValue as PairedGamePadsFragment
        13 -> capturedValue as AimAssistFragment
        15 -> capturedValue as ReticleSettingsFragment
        7 -> capturedValue as IntroFastForwardFragment
        27 -> capturedValue as EditProfileFragment
        // Evaluates the nested factory first, then casts its result, so that factory must use a
        // case that yields a ViewModelStoreOwner, such as 0 or 12.
        1, 8, 14, 16, 28 -> (capturedValue as ComponentFactory).invoke() as ViewModelStoreOwner
        2 -> {
            val builtIns = capturedValue as a9.k_2
            val settingsComputation = builtIns.f
                ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
            val settings = settingsComputation.invoke() as a9.i_2
            // Clearing f after the computation runs makes this case one-shot per captured
            // instance: a second invoke on the same object reaches the AssertionError above.
            builtIns.f = null
            settings
        }
        3 -> androidx.lifecycle.v0_2.g(capturedValue as ViewModelStoreOwner)
        4 -> {
            // The stored b value is called with the single argument sa.f_2.a, and its result must
            // be a ka.n_2.
            val computation = (capturedValue as b9.m0_2).b as (Any?) -> Any?
            computation(sa.f_2.a) as ka.n_2
        }
        5 -> {
            val annotation = capturedValue as c9.k_2
            annotation.a.i(annotation.b).j()
        }
        6 -> {
            // Copies every non-static option property into a fresh options instance and locks it
            val source = (capturedValue as ca.g_2).a_3
            val copy = ca.k_2()
            // Walks the declared fields of ca.k_2 through reflection and copies only instance
            // fields, because static fields belong to the class rather than to either object.
            for (field in ca.k_2::class.java.declaredFields) {
                if (!Modifier.isStatic(field.modifiers)) {
                    field.isAccessible = true
                    // Fields that are null or not ca.j are left at the fresh instance's defaults.
                    // Each copied property is rebuilt with copy as its second argument, so it is
                    // bound to the new object and not to the source.
                    val property = field.get(source) as? ca.j
                    if (property != null) {
                        field.name.startsWith("is")
                        val kClass = ca.k_2::class
                        field.name
                        val fieldName = field.name
                        if (fieldName.isNotEmpty()) {
                            StringBuilder().append(Character.toUpperCase(fieldName[0])).append(fieldName.substring(1))
                        }
                        kClass.java
                        field.set(copy, ca.j(property.a, copy))
                    }
                }
            }
            // The exclusion set is whatever copy.m() returns, plus the two fixed y8.n_2 entries p
            // and q.
            val excluded = copy.m() + setOf(y8.n_2.p, y8.n_2.q)
            copy.L.b(excluded, ca.k_2.X[36])
            // Setting a to true happens only after every field has been copied, so the locked
            // state covers the finished copy.
            copy.a = true
            ca.g_2(copy)
        }
        9 -> {
            // Builds a type-alias constructor for every constructor of the expanded class
            val typeAlias = capturedValue as e9.g_2
            val aliasImpl = typeAlias as pa.t_2
            val classDescriptor = aliasImpl.H0()
            if (classDescriptor != null) {
                val list = ArrayList<Any?>()
                // Each constructor that passes substitution adds one entry. Any step that returns
                // null (the substitutor, the substituted constructor or the value parameters)
                // skips that constructor without adding anything.
                for (constructor in classDescriptor.getConstructors()) {
                    var created: Any? = null
                    val storageManager = typeAlias.i
                    val substitutor = if (aliasImpl.H0() == null) null else ra.u0_2.d(aliasImpl.I0())
                    if (substitutor != null) {
                        val substituted = (constructor as e9.m_2).e_3(substitutor)
                        if (substituted != null) {
                            val annotations = (constructor as c9.b_2).getAnnotations()
                            val functionImpl = constructor as e9.y_2
                            val kind = functionImpl.d()
                            val source = typeAlias.getSource()
                            val aliasConstructor: e9.y_2 =
                                e9.s0_2(storageManager, typeAlias, substituted, null, annotations, kind, source)
                            val valueParameters = e9.y_2.L0(aliasConstructor, functionImpl.u0(), substitutor, false, false, null)
                            if (valueParameters != null) {
                                // The return type comes from the substituted constructor's type
                                // and is then combined with the alias's own j() value.
                                val returnType = ra.c_2.y(ra.c_2.j((substituted as e9.y_2).k.D0()), aliasImpl.j())
                                val receiverParameter = functionImpl.n
                                val emptyAnnotations = c9.h_2.a
                                val extensionReceiver = if (receiverParameter != null)
                                    da.n_2.k(
                                        aliasConstructor,
                                        substitutor.g(receiverParameter.getType(), ra.a1_2.INVARIANT),
                                        emptyAnnotations
                                    ) else null
                                val owner = aliasImpl.H0()
                                val contextReceivers = if (owner != null) {
                                    // Each context receiver gets a new name made from aa.g_2.b, an
                                    // underscore and its position, so a base name plus index 0
                                    // becomes base plus "_0", and index 1 becomes base plus "_1".
                                    functionImpl.O().mapIndexed { index, item ->
                                        val receiver = item as e9.z_2
                                        val type = substitutor.g(receiver.getType(), ra.a1_2.INVARIANT)
                                        val value = receiver.H0() as la.a_2
                                        val label = value.F0()
                                        val implicitReceiver = la.a_2(owner, type, label)
                                        val name = aa.f_2.e(aa.g_2.b + "_" + index)
                                        e9.z_2(owner, implicitReceiver, emptyAnnotations, name)
                                    }
                                } else {
                                    emptyList()
                                }
                                // The constructor is completed with FINAL modality and the alias's
                                // p() and j values before it is added to the result.
                                aliasConstructor.M0(
                                    extensionReceiver, null, contextReceivers, typeAlias.p(),
                                    valueParameters, returnType, b9.y_2.FINAL, typeAlias.j
                                )
                                created = aliasConstructor
                            }
                        }
                    }
                    if (created != null) {
                        list.add(created)
                    }
                }
                list
            } else {
                // With no expanded class descriptor there are no constructors to wrap, so the
                // result is an empty list.
                emptyList<Any?>()
            }
        }
        10 -> (capturedValue as e9.u0_2).p.value as List<*>
        11 -> (capturedValue as ra.p0_2).b()
        12 -> (capturedValue as FragmentOwnerProducer).invoke() as ViewModelStoreOwner
        17 -> {
            val entry = capturedValue as k1.g_2
            val context = entry.d
            val applicationContext = context?.applicationContext
            val application = applicationContext as? Application
            // The application is null when the entry's context is null or its application context
            // is not an Application, and the factory is then built with a null application.
            SavedStateViewModelFactory(application, entry, entry.b())
        }
        18 -> {
            val controller = capturedValue as k1.b0_2
            k1.c0_2(controller.a_3, controller.u)
        }
        19 -> k1.t_2(capturedValue as String, null, null)
        20 -> {
            // Resolves inherited members per name and kind against the declared ones
            val scope = capturedValue as ka.h_2
            val declared = scope.h()
            // The list starts empty and is filled through the ka.g_2 object passed to the resolver
            // below. Its contents are appended to the declared members at the end.
            val generated = ArrayList<Any?>(3)
            val owner = scope.b
            val inherited = ArrayList<Any?>()
            // Inherited members are collected from every supertype of the owner, using the same
            // t2.s_2.u call with arguments null and 3 that case 22 uses.
            for (supertype in owner.w().d()) {
                inherited.addAll(t2.s_2.u((supertype as ra.w_2).r0(), null, 3))
            }
            val callables = inherited.filterIsInstance<b9.c_2>()
            val byName = callables.groupBy { it.getName() }
            for ((name, members) in byName) {
                // The key is true for b9.t_2 members and false for the rest, so each name is
                // resolved at most twice, once per kind.
                val byKind = members.groupBy { it is b9.t_2 }
                for ((isFunction, group) in byKind) {
                    val resolver = da.m_2.c
                    // Declared members are matched by name only for the function group, and the
                    // other group is resolved against an empty list.
                    val fromCurrent = if (isFunction) {
                        declared.filter { ((it as b9.t_2) as e9.q_2).getName() == name }
                    } else {
                        emptyList()
                    }
                    resolver.h(name, group, fromCurrent, owner, ka.g_2(generated, scope))
                }
            }
            declared + ab.l_2.d(generated)
        }
        21 -> {
            val memberScope = (capturedValue as () -> Any?).invoke() as ka.n_2
            // A ka.j scope is replaced by the value of its h(); any other scope is returned as it
            // is.
            if (memberScope is ka.j) memberScope.h() else memberScope
        }
        22 -> {
            val scope = capturedValue as ka.s_2
            scope.i(t2.s_2.u(scope.b, null, 3))
        }
        23 -> {
            val argument = (capturedValue as l9.i_2).d
            val enumArgument = argument as? h9.s_2
            // Only an h9.s_2 argument is looked up. The key is the name of its b field after
            // conversion through aa.f_2.e and b(), and a missing key or a non-enum argument gives
            // an empty map.
            val target = if (enumArgument != null)
                (l9.e_2.b as Map<*, *>)[aa.f_2.e(enumArgument.b.name).b()] as c9.n_2?
            else null
            val value = if (target != null) {
                fa.i_2(aa.b_2.j(y8.n_2.v), aa.f_2.e(target.name))
            } else {
                null
            }
            val result = if (value != null) mapOf(Pair(l9.c_2.c, value)) else null
            result ?: emptyMap<Any?, Any?>()
        }
        24 -> {
            val argument = (capturedValue as l9.j).d
            // A h9.g_2 argument passes its a() value to l9.e_2.a, and a h9.s_2 argument passes the
            // result of ya.a_2.h. Any other argument, or a null result, gives an empty map.
            val value = when (argument) {
                is h9.g_2 -> l9.e_2.a(argument.a())
                is h9.s_2 -> l9.e_2.a(ya.a_2.h(argument))
                else -> null
            }
            val result = if (value != null) mapOf(Pair(l9.c_2.b, value)) else null
            result ?: emptyMap<Any?, Any?>()
        }
        25 -> {
            // Creates the host's navigation controller and restores its saved state
            val fragment = capturedValue as NavHostFragment
            val context = fragment.n()
                ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
            val navController = k1.b0_2(context)
            // When the owner changes, the observer is first removed through the previous owner and
            // then added through the fragment's Q. This keeps it registered with only one owner.
            if (fragment != navController.n) {
                val previousOwner = navController.n
                val observer = navController.r
                if (previousOwner != null) {
                    previousOwner.i()?.f(observer)
                }
                navController.n = fragment
                fragment.Q.a(observer)
            }
            val viewModelStore = fragment.g()
            val currentViewModel = navController.o
            val extras = h1.a_2.b
            val factory = k1.p_2.c
            val provider = b3.m_2(viewModelStore, factory, extras)
            val viewModelClass = k1.p_2::class
            val className = viewModelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // A view model already held by the controller can be replaced only while the g
            // collection is empty. Otherwise the case fails with IllegalStateException.
            if (currentViewModel != provider.h("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", viewModelClass) as k1.p_2) {
                if (!navController.g.isEmpty()) {
                    throw IllegalStateException("ViewModelStore should be set before setGraph call")
                }
                val newProvider = b3.m_2(viewModelStore, factory, extras)
                val newViewModelClass = k1.p_2::class
                val newClassName = newViewModelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                navController.o = newProvider.h(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:$newClassName",
                    newViewModelClass
                ) as k1.p_2
            }
            val dialogContext = fragment.S()
            val dialogFragmentManager = fragment.m()
            val dialogNavigator = androidx.navigation.fragment.DialogFragmentNavigator(dialogContext, dialogFragmentManager)
            val navigatorProvider = navController.u
            navigatorProvider.a(dialogNavigator)
            val fragmentContext = fragment.S()
            val fragmentManager = fragment.m()
            val containerId = fragment.z
            // A container id of 0 or -1 falls back to the fixed host container id. For example, 0
            // becomes R.id.nav_host_fragment_container, while 5 stays 5.
            val hostId = if (containerId == 0 || containerId == -1) R.id.nav_host_fragment_container else containerId
            navigatorProvider.a(androidx.navigation.fragment.FragmentNavigator(fragmentContext, fragmentManager, hostId))
            val savedState = (fragment.U.c as f2.f_2).c("android-support-nav:fragment:navControllerState")
            if (savedState != null) {
                savedState.classLoader = context.classLoader
                navController.d = savedState.getBundle("android-support-nav:controller:navigatorState")
                navController.e = savedState.getParcelableArray("android-support-nav:controller:backStack")
                val backStackStates = navController.m
                // Stale per-id states are cleared before restoring, so only states from the saved
                // bundle remain.
                backStackStates.clear()
                val destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                val backStackIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                if (destIds != null && backStackIds != null) {
                    var index = 0
                    // Each destination id is paired with the string at the same position. The id
                    // array therefore must not be longer than the id-string list.
                    for (destId in destIds) {
                        navController.l.put(destId, backStackIds[index])
                        index++
                    }
                }
                val stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                if (stateIds != null) {
                    for (id in stateIds) {
                        // A listed id whose parcelable array is missing is skipped, so it gets no
                        // entry in the restored map.
                        val states = savedState.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                        if (states != null) {
                            val deque = ArrayDeque<k1.h_2>(states.size)
                            for (parcelable in states) {
                                deque.addLast(parcelable as k1.h_2)
                            }
                            backStackStates.put(id, deque)
                        }
                    }
                }
                navController.f = savedState.getBoolean("android-support-nav:controller:deepLinkHandled")
            }
            (fragment.U.c as f2.f_2).f("android-support-nav:fragment:navControllerState", androidx.lifecycle.r0_2(2, navController))
            val graphState = (fragment.U.c as f2.f_2).c("android-support-nav:fragment:graphId")
            if (graphState != null) {
                fragment.c0 = graphState.getInt("android-support-nav:fragment:graphId")
            }
            (fragment.U.c as f2.f_2).f("android-support-nav:fragment:graphId", androidx.lifecycle.r0_2(3, fragment))
            val graphId = fragment.c0
            val inflater = navController.B
            // A nonzero graph id from saved state wins. Otherwise the id comes from the fragment's
            // arguments together with their start arguments. If both are 0, no graph is set. For
            // example, saved 0 and argument 12 sets graph 12.
            if (graphId != 0) {
                navController.v((inflater.value as k1.c0_2).b(graphId), null)
            } else {
                val arguments = fragment.i
                val argumentsGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                val startArguments = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                if (argumentsGraphId != 0) {
                    navController.v((inflater.value as k1.c0_2).b(argumentsGraphId), startArguments)
                }
            }
            navController
        }
        26 -> {
            val classIds = ((capturedValue as oa.c_2).m.h as LinkedHashMap<*, *>).keys
            // Keeps class ids whose b.e().d() holds and which are not in na.h_2.c, then maps each
            // kept id through i().
            val visible = classIds.filter { classId ->
                (classId as aa.b_2).b.e().d() && !na.h_2.c.contains(classId)
            }
            visible.map { classId -> (classId as aa.b_2).i() }
        }
        else -> capturedValue as PadDetailFragment
    }
}
