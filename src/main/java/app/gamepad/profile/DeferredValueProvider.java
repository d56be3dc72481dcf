/*
 * Dispatches on an integer id to one of twenty-one numbered deferred computations, plus a default,
 * over the single object it was built with, so one Lambda class serves many call sites. Each case
 * casts target to the type it expects. A mismatched id and target pairing therefore fails with
 * ClassCastException only when invoke runs, not at construction. The cases resolve class members
 * into an array, gather name sets, wrap Java reflection types, build serial descriptors or error
 * types, hash a map by content, or forward to another function. No result is cached, so every
 * invoke recomputes.
 */
package app.gamepad.profile;

import app.gamepad.callbacks.ComponentFactory;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.work.Worker;

import app.work.ProfileItemViews;

import descriptors.ContainingDescriptor;
import b9.l0_2;
import b9.r0_2;

import com.samsung.android.game.honeyplayplus.category.ui.CategoryChangeFragment;

import e9.p0_2;
import app.builders.BuilderAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.members.ResolvedMember;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.classes.ClassContext;
import app.classes.ClassResolutionContext;

import app.scopes.ClassState;
import app.scopes.ScopeSnapshot;
import app.scopes.ResolvedSymbol;
import app.scopes.TypeAliasState;

import app.types.ConstructorHolder;
import app.types.TypeWrapper;
import app.types.TypeReference;
import app.types.TypeMapper;

import app.modules.ModuleSource;
import app.modules.TypeUtils;

import app.work2.ContextUtils;

import app.javatypes.TypeProvider;
import app.javatypes.ArrayTypeWrapper;
import app.javatypes.GenericArrayTypeSource;
import app.javatypes.WildcardTypeWrapper;
import app.javatypes.WildcardSource;
import app.javatypes.ParameterizedTypeWrapper;
import app.javatypes.ParameterizedSource;
import app.javatypes.BoundedType;
import app.javatypes.TypeVariableSource;
import app.javatypes.TypeFactory;

import app.proto.ProtoMessage;
import app.proto.ProfileListSubmitCoroutine;
import app.proto.ProtoFunction;

import app.collection.SetsKt;
import app.collection.x_2;

import app.collection.ListUtils;
import app.collection.IterablesKt;

import app.reflection.BaseDecoder;
import app.reflection.Logger;

import app.coroutine2.CoroutineTask;

import app.bindings.NameContext;

import app.entries.MemberEntry;

import app.sources.CoroutineSource;

import kotlin.jvm.functions.Function0;

import app.resolvers.ResolverFactory;

import app.resolution.DescriptorResolver;

import app.serial.SerialKinds;
import app.serial.SerialDescriptorBuilder;

import app.bounds.DeferredBounds;

import app.typeerrors.ErrorFactory;
import app.typeerrors.ErrorKind;

import app.util.WindowUtils;

import app.scopes.EnumEntryDescriptors;
import app.scopes.MemberScopes;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class DeferredValueProvider extends Lambda implements Function0 {
    /**
     * Picks the branch of invoke. Values 0 to 20 have their own case and anything else reaches
     * default, which expects a CoroutineSource array as target.
     */
    public final int classId;
    public final Object target;

    public DeferredValueProvider(int classId, Object obj) {
        // Arity zero matches Function0, since invoke takes no arguments.
        super(0);
        this.classId = classId;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.classId;
        Object obj = this.target;
        switch (id) {
            case 0:
                return (ViewModelStoreOwner) ((ComponentFactory) obj).invoke();
            case 1: {
                ClassContext cd = ((ClassResolutionContext) obj).classContext;
                // Reads the member map stored in the class context's memberScope under the first
                // PROPERTIES entry and resolves each of its values in turn.
                Collection values = ((Map) WindowUtils.getValue(cd.memberScope, ClassContext.PROPERTIES[0])).values();
                List arrayList = new ArrayList();
                Iterator it2 = values.iterator();
                while (it2.hasNext()) {
                    ResolverFactory resolverFactory = ((ResolverFactory) ((ClassResolutionContext) obj).contextHolder.factory);
                    MemberEntry member = (MemberEntry) it2.next();
                    ResolvedSymbol resolved = resolverFactory.resolver.resolve(cd, member);
                    // Members for which the resolver returns null are skipped, so the returned
                    // array can be shorter than the map.
                    if (resolved != null) {
                        arrayList.add(resolved);
                    }
                }
                // The zero-length array only tells toArray the element type; toArray allocates one
                // of the right size.
                ResolvedMember[] array = (ResolvedMember[]) x_2.e(arrayList).toArray(new ResolvedMember[0]);
                return array;
            }
            case 2: {
                EnumEntryDescriptors views = (EnumEntryDescriptors) obj;
                TypeWrapper typeScope = ((ClassState) views.state).typeScope;
                NameContext nameContext = ((ClassState) views.state).nameContext;
                ProfileListSubmitCoroutine module = ((ClassState) views.state).module;

                Iterable typeRefs = typeScope.getTypeRefs();

                // Names come from three sources below, and the HashSet keeps a name found in
                // several of them once.
                Set set = new HashSet();

                Iterator it3 = typeRefs.iterator();
                while (it3.hasNext()) {
                    Iterable descriptors = MemberScopes.collectDescriptors(((TypeReference) it3.next()).descriptors(), null, 3);
                    Iterator it4 = descriptors.iterator();
                    while (it4.hasNext()) {
                        ContainingDescriptor next = (ContainingDescriptor) it4.next();
                        // Only descriptors that are p0_2 or l0_2 instances add their names; every
                        // other descriptor kind is ignored.
                        if (next instanceof p0_2 || (next instanceof l0_2)) {
                            set.add(next.getName());
                        }
                    }
                }

                Iterable functionList = module.functionList;
                // The Kotlin intrinsic throws NullPointerException if the module's function list
                // is null; the property list below gets the same check.
                Intrinsics.checkNotNullExpressionValue(functionList, "getFunctionList(...)");
                // Function and property names are stored as indexes and are turned into names
                // through the name context's resolver.
                Iterator it = functionList.iterator();
                while (it.hasNext()) {
                    ((Set) set).add(BaseDecoder.getNameAt((x9.f_2) nameContext.nameResolver, ((ProtoFunction) it.next()).nameIndex));
                }
                Iterable propertyList = module.propertyList;
                Intrinsics.checkNotNullExpressionValue(propertyList, "getPropertyList(...)");
                Iterator it2 = propertyList.iterator();
                while (it2.hasNext()) {
                    ((Set) set).add(BaseDecoder.getNameAt((x9.f_2) nameContext.nameResolver, ((ProtoMessage) it2.next()).nameIndex));
                }

                return SetsKt.plus(set, set);
            }
            case 3:
                // Id 3, which the Function0 constructor always sets, runs the wrapped function and
                // passes its Iterable result to ListUtils.copyOf.
                return ListUtils.copyOf((Iterable) ((Function0) obj).invoke());
            case 4: {
                ScopeSnapshot scopeSnapshot = (ScopeSnapshot) obj;
                Set extraNames = scopeSnapshot.getExtraNames();
                // A null extra-name set makes the whole result null rather than an empty set, so
                // callers must handle null.
                if (extraNames == null) {
                    return null;
                }
                // Unions three sets: the base names, the keys of the nested context map, then the
                // extra names.
                return SetsKt.plus(SetsKt.plus(scopeSnapshot.getBaseNames(), scopeSnapshot.context.context.keySet()), extraNames);
            }
            case 5: {
                NameContext nameContext2 = ((TypeAliasState) obj).nameContext;
                return ListUtils.materialize(((DescriptorResolver) nameContext2.descriptorResolver).nameLookup.lookup(((TypeAliasState) obj).proto, (x9.f_2) nameContext2.nameResolver));
            }
            case 6: {
                SerialDescriptorBuilder builder = (SerialDescriptorBuilder) obj;
                return TypeUtils.create(builder, builder.info);
            }
            case 7:
                return (CategoryChangeFragment) obj;
            case 8:
                // This delegates to another provider, so that provider's classId decides what
                // comes back before the ViewModelStoreOwner cast.
                return (ViewModelStoreOwner) ((DeferredValueProvider) obj).invoke();
            case 9:
                return new ra.f_2(((TypeWrapper) obj).unwrap());
            case 10:
                return TypeMapper.map((r0_2) ((ConstructorHolder) obj).descriptor);
            case 11:
                // The error type carries the target's toString text as its detail.
                return ErrorFactory.create(ErrorKind.CANNOT_COMPUTE_ERASED_BOUND, ((app.work.PermissionNoticeBinding) obj).toString());
            case 12:
                // Builds an object-kind serial descriptor named kotlin.Unit with no type
                // parameters, configured by a BuilderAction over the ModuleSource.
                return SerialDescriptorsKt.buildSerialDescriptor("kotlin.Unit", SerialKinds.objectKind, new pb.e_2[0], new BuilderAction(1, (ModuleSource) obj));
            case 13:
                // doWork runs synchronously on the thread that calls invoke.
                return ((Worker) obj).doWork();
            case 14: {
                Function0 actionCallback = ((DeferredBounds) obj).provider;
                // A missing provider yields null, not an empty list.
                if (actionCallback != null) {
                    return (List) actionCallback.invoke();
                }
                return null;
            }
            case 15:
                return TypeFactory.create(((TypeProvider) obj).getType());
            case 16:
                return new ArrayTypeWrapper((GenericArrayTypeSource) obj);
            case 17:
                return new WildcardTypeWrapper((WildcardSource) obj);
            case 18:
                return new ParameterizedTypeWrapper((ParameterizedSource) obj);
            case 19: {
                Iterable bounds = ((TypeVariableSource) obj).javaTypeVariable.getUpperBounds();
                Intrinsics.checkNotNullExpressionValue(bounds, "getUpperBounds(...)");
                Iterable iterable = bounds;
                // The capacity comes from the bounds' size when that is known and is 10 otherwise.
                // Each upper bound is wrapped with a null second argument.
                Collection collection = new ArrayList(IterablesKt.collectionSizeOrDefault(iterable, 10));
                Iterator it7 = iterable.iterator();
                while (it7.hasNext()) {
                    collection.add(new BoundedType((TypeReference) it7.next(), null));
                }
                return (List) collection;
            }
            case 20: {
                // 배열 값은 내용 기준으로 해시
                int i11 = 0;
                // Sums, over all entries, the value hash XOR 127 times the key hash, which is the
                // java.lang.annotation.Annotation hashCode rule, so entry order does not matter.
                // Example: key "a" (hash 97) with value int[]{1} (content hash 32) gives 12319 ^
                // 32 = 12351.
                Iterator it8 = ((Map) obj).entrySet().iterator();
                while (it8.hasNext()) {
                    Map.Entry entry = (Map.Entry) it8.next();
                    String str = (String) entry.getKey();
                    Object value = entry.getValue();
                    int hashCode;
                    // Arrays need Arrays.hashCode because an array's own hashCode depends on
                    // identity, not contents, so equal contents would hash differently.
                    if (value instanceof boolean[]) {
                        hashCode = Arrays.hashCode((boolean[]) value);
                    } else if (value instanceof char[]) {
                        hashCode = Arrays.hashCode((char[]) value);
                    } else if (value instanceof byte[]) {
                        hashCode = Arrays.hashCode((byte[]) value);
                    } else if (value instanceof short[]) {
                        hashCode = Arrays.hashCode((short[]) value);
                    } else if (value instanceof int[]) {
                        hashCode = Arrays.hashCode((int[]) value);
                    } else if (value instanceof float[]) {
                        hashCode = Arrays.hashCode((float[]) value);
                    } else if (value instanceof long[]) {
                        hashCode = Arrays.hashCode((long[]) value);
                    } else if (value instanceof double[]) {
                        hashCode = Arrays.hashCode((double[]) value);
                    } else if (value instanceof Object[]) {
                        hashCode = Arrays.hashCode((Object[]) value);
                    } else {
                        // A null value throws NullPointerException here.
                        hashCode = value.hashCode();
                    }
                    // Addition overflows silently and wraps within int range.
                    i11 += hashCode ^ (str.hashCode() * 127);
                }

                return i11;
            }
            default:
                // Returns a new CoroutineTask array as long as the source array, with every slot
                // null.
                return new CoroutineTask[((CoroutineSource[]) obj).length];
        }
    }

    /**
     * Builds the id-3 form, which invokes this function and copies its result when invoked.
     */
    public DeferredValueProvider(Function0 function0) {
        super(0);
        this.classId = 3;
        this.target = function0;
    }
}
