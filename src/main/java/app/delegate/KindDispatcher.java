/*
 * Routes many unrelated callback and builder interfaces through one class, with `target` holding
 * the object each method works on and `kind` recording which role the instance was built for. Each
 * constructor pairs a kind with a target type. Each method casts `target` to the type it needs, so
 * calling a method meant for another role fails with a ClassCastException. The declaration
 * visitors switch on `kind`: 5 renders declarations as text through a DeclarationPrinter, and
 * other kinds build reflection objects from a PropertyContext. Further groups handle rope
 * balancing, Lottie loading with a file cache, system bar appearance, app bar insets, fragment
 * permission results, adapter range updates, metadata header fields and HTTP futures, each reading
 * only `target`.
 */
package app.delegate;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import annotations.AnnotationSet;

import builtins.BuiltinNames;
import builtins.BuiltinSpecialTypes;

import bytes.ByteSequence;
import bytes.NoWhenBranchException;
import bytes.RopeNode;

import callbacks.WindowInsetsListener;

import collections.CollectionUtils;

import com.google.android.material.appbar.sesl.AppBarLayout;
import com.google.android.material.appbar.SeslImmersiveScrollBehavior;
import com.samsung.android.game.honeyplayplus.main.ui.MainActivity;

import compat.InsetsImpl;
import compat.InsetsSnapshot;
import compat.TraversalCallback;
import compat.ViewHelper;

import constants.ClassLiteral;

import database.SqlConnection;
import database.SqlDriver;

import descriptors.AliasDeclaration;
import descriptors.ClassDeclaration;
import descriptors.ClassifierDeclaration;
import descriptors.ConstructorDeclaration;
import descriptors.ContainingDescriptor;
import descriptors.DeclarationKind;
import descriptors.DescriptorBuilder;
import descriptors.FunctionDeclaration;
import descriptors.ModalityKind;
import descriptors.PropertyDeclaration;
import descriptors.VisibilityValue;

import diff.UpdateCallback;

import errors.ReflectionError;

import fonts.TextFontHolder;

import fragments.FragmentHost;
import fragments.PermissionRequest;

import graphics.EdgeInsets;

import ui.touch.DispatchCallback;

import http.HttpCall;
import http.HttpResponse;
import http.JsonCallback;
import http.ResponseFuture;

import impl.CallableImpl;
import impl.ClassDeclarationImpl;
import impl.ConstructorImpl;
import impl.PropertyAccessorImpl;
import impl.PropertyImpl;
import impl.ReceiverParameter;
import impl.ValueParameterImpl;

import app.core2.SharedHolder;

import intrinsics.NullChecks;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Stack;
import java.util.WeakHashMap;
import java.util.zip.ZipInputStream;

import javaclasses.ReflectedJavaClass;

import javapackages.JavaPackageNode;
import javapackages.JavaPackageScope;

import kotlinmeta.HeaderReader;
import kotlinmeta.KotlinClassKind;
import kotlinmeta.MetadataSourceFactory;

import lang.UnitValue;

import lists.ListHelpers;

import logging.LogHelper;

import lookup.LookupSource;

import lottie.CompositionLoader;
import lottie.CompositionResult;

import metadata.KotlinMetadataVisitor;
import metadata.MetadataFinder;

import names.ClassKey;
import names.QualifiedName;
import names.ReservedNames;
import names.SimpleName;

import packages.PackageProvider;

import properties.PropertyRef;

import providers.Provider;

import recycler.ItemAdapter;
import recycler.ItemLayoutParams;
import recycler.RecyclerLayoutManager;
import recycler.ScrollableLayout;
import recycler.ViewCallback;

import reflect.FunctionImpl;
import reflect.MutablePropertyImpl0;
import reflect.MutablePropertyImpl1;
import reflect.MutablePropertyImpl2;
import reflect.PropertyContext;
import reflect.ReadOnlyPropertyImpl0;
import reflect.ReadOnlyPropertyImpl1;
import reflect.ReadOnlyPropertyImpl2;

import renderer.AccessorPolicy;
import renderer.DeclarationPrinter;
import renderer.OptionProperty;
import renderer.ParameterRenderer;
import renderer.PrinterModifier;
import renderer.PrinterOptions;
import renderer.TypeRenderer;

import resolve.DeclarationUtils;

import scopes.ClassifierScope;

import sources.SourceKind;

import sqlite.OpenHelper;

import sqlitewrap.SupportConnection;

import synthetic.SyntheticFunction;

import app.text.FontCallback;

import textsize.TextAdjuster;

import types.TypeReference;

import shape.path.SizeConverter;

import util.ParameterChecks;

public class KindDispatcher
    implements WindowInsetsListener,
        SqlDriver,
        UpdateCallback,
        ActivityResultCallback,
        FontCallback,
        ViewCallback,
        ScrollableLayout,
        DescriptorBuilder,
        KotlinMetadataVisitor,
        TraversalCallback,
        JsonCallback {
  public static KindDispatcher sharedInstance;
  /**
   * Role tag set once by the constructor: 0, 2, 4, 8 and 16 come from the typed constructors, and
   * the int constructors accept any value. Only the visit and render methods read it, where 5
   * selects text rendering.
   */
  public final int kind;
  /**
   * Object the methods delegate to. Its runtime type must match the cast in whichever method is
   * called, for example a Stack for pushBalanced or a DeclarationPrinter for kind 5 rendering.
   */
  public Object target;

  /**
   * The caller must supply a target whose type suits the methods that will be called on this
   * instance; nothing here checks that kind and target agree.
   */
  public KindDispatcher(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Tags the instance with kind 8 and keeps only the text view as target.
   */
  public KindDispatcher(LinearLayout layout, TextView textView) {
    this.kind = 8;
    this.target = textView;
  }

  /**
   * The null check runs before storing, so open() can always cast target to a non-null OpenHelper.
   */
  public KindDispatcher(OpenHelper openHelper) {
    this.kind = 2;
    NullChecks.checkNotNullParameter(openHelper, "openHelper");
    this.target = openHelper;
  }

  /**
   * Kind 0 instance whose target is the callback that loadLottieComposition uses for cache files
   * and the cache directory; the provider argument is not stored.
   */
  public KindDispatcher(BluetoothPermissionCallback bluetoothPermissionCallback,
      Provider provider) {
    this.kind = 0;
    this.target = bluetoothPermissionCallback;
  }

  /**
   * Kind 4 instance that wraps the text view in a TextAdjuster rather than storing the view
   * itself.
   */
  public KindDispatcher(TextView textView) {
    this.kind = 4;
    this.target = new TextAdjuster(textView);
  }

  /**
   * Window.getInsetsController exists only from API level 30. The SharedHolder keeps the
   * controller in `first` and the window in `second`, which is the layout the two
   * setAppearanceLight methods read back.
   */
  public KindDispatcher(Window window, View view) {
    this.kind = 16;
    SizeConverter sizeConverter = new SizeConverter(view);
    SharedHolder sharedHolder = new SharedHolder(window.getInsetsController(), sizeConverter);
    sharedHolder.second = window;
    this.target = sharedHolder;
  }

  /**
   * Kind 20 builds a main-looper Handler whose callback refers back to this instance. Kind 22
   * builds an asynchronous main-looper handler, whose messages are not held back by
   * synchronization barriers. Any other kind starts with an empty Stack, which pushBalanced
   * requires.
   */
  public KindDispatcher(int kind) {
    this.kind = kind;
    switch (kind) {
      case 20:
        this.target = new Handler(Looper.getMainLooper(), new DispatchCallback(this));
        return;
      case 22:
        this.target = Handler.createAsync(Looper.getMainLooper());
        break;
      default:
        this.target = new Stack();
        return;
    }
  }

  /**
   * Leaves target null, so only methods that never read target can be used on such an instance.
   */
  public KindDispatcher(int kind, boolean flag) {
    this.kind = kind;
  }

  /**
   * Like every DescriptorBuilder setter in this class, it records nothing and returns this so
   * calls can be chained; build() later hands back target unchanged.
   */
  @Override
  public DescriptorBuilder setModality(ModalityKind modality) {
    return this;
  }

  @Override
  public DescriptorBuilder setVisibility(VisibilityValue visibility) {
    NullChecks.checkNotNullParameter(visibility, "visibility");
    return this;
  }

  /**
   * Returns null, so no nested visitor is supplied for a class-valued argument.
   */
  @Override
  public KotlinMetadataVisitor findClass(ClassKey classId, SimpleName name) {
    return null;
  }

  @Override
  public DescriptorBuilder setType(TypeReference typeReference) {
    NullChecks.checkNotNullParameter(typeReference, "type");
    return this;
  }

  /**
   * Outer right edge of a child including its decoration and margin, for example right 100,
   * decoration inset 4 and right margin 8 give 112. The layout params must be ItemLayoutParams or
   * the cast fails.
   */
  @Override
  public int getDecoratedEnd(View view) {
    ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
    return view.getRight() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.right
        + layoutParams.rightMargin;
  }

  @Override
  public DescriptorBuilder withNullability() {
    return this;
  }

  @Override
  public DescriptorBuilder withMutability() {
    return this;
  }

  /**
   * Target must be a TextFontHolder. The dirty flag is cleared only when the holder reports that
   * this typeface needs an update; otherwise the call has no effect.
   */
  @Override
  public void onFontLoaded(Typeface typeface) {
    TextFontHolder textFontHolder = (TextFontHolder) this.target;
    if (textFontHolder.needsUpdate(typeface)) {
      textFontHolder.setDirty(false);
    }
  }

  @Override
  public DescriptorBuilder withSuspend() {
    return this;
  }

  // Pushes the leaves of a rope onto the stack, merging neighbours so the tree stays balanced.
  public void pushBalanced(ByteSequence byteSequence) {
    // Holds the index returned by the binary search in the merge loop below.
    int binarySearch;
    // Leaves are placed directly. Non-leaf RopeNodes are split further down, so the stack only
    // ever receives leaves or nodes built here.
    if (byteSequence.isLeaf()) {
      int size = byteSequence.size();
      int[] minLengths = RopeNode.minLengthByDepth;
      // On a miss Arrays.binarySearch returns -(insertionPoint) - 1, and the next line turns that
      // into insertionPoint - 1, the index of the largest table entry not above size. For example,
      // a size between the entries at index 3 and 4 yields -5, then 3.
      int binarySearch2 = Arrays.binarySearch(minLengths, size);
      if (binarySearch2 < 0) {
        binarySearch2 = (-(binarySearch2 + 1)) - 1;
      }

      // Threshold one depth above the leaf's own entry. If the stack top is at least this long,
      // stacking the leaf on it keeps the balance rule, so it is pushed unmerged.
      int i = minLengths[binarySearch2 + 1];
      Stack stack = (Stack) this.target;
      if (stack.isEmpty() || ((ByteSequence) stack.peek()).size() >= i) {
        stack.push(byteSequence);
        return;
      }

      // Threshold at the leaf's own depth. Smaller entries below the top are folded together
      // first, each popped node going on the left so the original byte order is kept.
      int i2 = minLengths[0 + binarySearch2];
      ByteSequence byteSequence2 = (ByteSequence) stack.pop();
      while (!stack.isEmpty() && ((ByteSequence) stack.peek()).size() < i2) {
        byteSequence2 = new RopeNode((ByteSequence) stack.pop(), byteSequence2);
      }

      // Joins the folded prefix with the new leaf, with the prefix on the left because it came
      // earlier in the sequence.
      RopeNode rope = new RopeNode(byteSequence2, byteSequence);
      // Keeps absorbing stack entries while the top is shorter than the threshold above the
      // growing rope's size; each merge can raise the rope's depth, so the threshold is recomputed
      // every pass.
      while (!stack.isEmpty()) {
        int[] depthLengths = RopeNode.minLengthByDepth;
        binarySearch = Arrays.binarySearch(depthLengths, rope.size());
        if (binarySearch < 0) {
          binarySearch = (-(binarySearch + 1)) - 1;
        }

        int i3 = depthLengths[binarySearch + 1];
        if (((ByteSequence) stack.peek()).size() >= i3) {
          break;
        }

        rope = new RopeNode((ByteSequence) stack.pop(), rope);
      }

      // Exactly one combined node is pushed per leaf that needed merging, so the stack stays
      // ordered from longest at the bottom.
      stack.push(rope);
      return;
    }

    // Visiting left before right pushes leaves in sequence order, which the left-prepending merges
    // above depend on.
    if (byteSequence instanceof RopeNode) {
      RopeNode rope = (RopeNode) byteSequence;
      pushBalanced(rope.left);
      pushBalanced(rope.right);
      return;
    }

    // Any sequence that is neither a leaf nor a RopeNode cannot be split, so it is rejected.
    throw new IllegalArgumentException(
        "Has a new type of ByteString been created? Found " + String.valueOf(byteSequence.getClass()));
  }

  /**
   * Chooses JSON or ZIP parsing from the content type or a ".lottie" path. With a cache key, the
   * stream is first written to a cache file through the target callback and parsed from that file
   * with the URL as key; without one, the stream is parsed directly with a null key. Opening the
   * cache file can throw IOException.
   */
  public CompositionResult loadLottieComposition(Context context,
      String url,
      InputStream inputStream,
      String contentType,
      String cacheKey) throws IOException {
    BluetoothPermissionCallback bluetoothPermissionCallback =
        (BluetoothPermissionCallback) this.target;
    // A missing content type is treated as JSON, so only a ".lottie" path can then select ZIP.
    String mimeType = contentType == null ? "application/json" : contentType;
    GameOverlayManager extension;
    CompositionResult result;

    // Splitting on "?" drops any query string before the suffix test. For example "a/b.lottie?v=2"
    // checks "a/b.lottie" and takes the ZIP branch, while "a/b.json" with type "application/json"
    // takes the JSON branch.
    if (!mimeType.contains("application/zip") && !mimeType.contains("application/x-zip")
        && !mimeType.contains("application/x-zip-compressed")
        && !url.split("\\?")[0].endsWith(".lottie")) {
      LogHelper.trace();
      extension = GameOverlayManager.JSON;
      if (cacheKey != null) {
        File cacheFile = bluetoothPermissionCallback.cacheStream(url, inputStream, extension);
        result = CompositionLoader.fromJsonStream(
            new FileInputStream(cacheFile.getAbsolutePath()),
            url);
      } else {
        result = CompositionLoader.fromJsonStream(inputStream, null);
      }
    } else {
      LogHelper.trace();
      extension = GameOverlayManager.ZIP;
      if (cacheKey != null) {
        File cacheFile = bluetoothPermissionCallback.cacheStream(url, inputStream, extension);
        result = CompositionLoader.fromZipStream(context,
            new ZipInputStream(new FileInputStream(cacheFile)),
            url);
      } else {
        result = CompositionLoader.fromZipStream(context,
            new ZipInputStream(inputStream),
            null);
      }
    }
    // Only a successful parse with a cache key promotes the file. A failed parse leaves the
    // temporary file under its ".temp" name.
    if (cacheKey != null && result.value != null) {
      String cacheFileName = BluetoothPermissionCallback.cacheFileName(url, extension, true);
      File file = new File(bluetoothPermissionCallback.getCacheDir(), cacheFileName);
      // String.replace removes every ".temp" occurrence in the absolute path, not just the suffix.
      String replace = file.getAbsolutePath().replace(".temp", "");
      File file2 = new File(replace);
      boolean renameTo = file.renameTo(file2);
      file2.toString();
      LogHelper.trace();
      // A failed rename is only logged; the parsed result is still returned.
      if (!renameTo) {
        LogHelper.error("Unable to rename cache file " + file.getAbsolutePath() + " to "
            + file2.getAbsolutePath() + ".");
      }
    }

    return result;
  }

  /**
   * Target must be MainActivity. Despite the name, this path records the overlay permission as
   * granted: it refreshes the activity's permission states, marks the grant in the view model, and
   * then asks for accessibility permission if that is still missing.
   */
  public void requestOverlayPermission() {
    MainActivity mainActivity = (MainActivity) this.target;
    String str = Build.TYPE;
    // The debug message is written only on "eng" or "userdebug" build types.
    if (str != null && (str.equals("eng") || str.equals("userdebug"))) {
      Log.d("HPP:".concat("MainActivity"), "requestOverlayPermission: overlay permission granted");
    }
    int state = MainActivity.stateFlag;
    mainActivity.updatePermissionStates();
    mainActivity.getPermissionViewModel().setPermissionGranted(true);
    if (!mainActivity.isAccessibilityPermissionGranted()) {
      mainActivity.requestAccessibilityPermission();
    }
  }

  /**
   * Resolves nested classes recursively, one level per outer class. For example A.B.C resolves A
   * from its package, then B in A's inner-classes scope, then C in B's. Top-level classes come
   * from the first package fragment that the target PackageProvider returns for the parent
   * package. Any missing step yields null.
   */
  public ClassDeclaration resolveClassDescriptor(ReflectedJavaClass javaClass) {
    NullChecks.checkNotNullParameter(javaClass, "javaClass");
    QualifiedName fqName = javaClass.getFqName();
    SourceKind[] sourceKinds = SourceKind.values();
    Class declaringClass = javaClass.klass.getDeclaringClass();
    ReflectedJavaClass javaClass2 = declaringClass != null
        ? new ReflectedJavaClass(declaringClass) : null;
    if (javaClass2 != null) {
      ClassDeclaration outerDescriptor = resolveClassDescriptor(javaClass2);
      ClassifierScope innerScope = outerDescriptor != null
          ? outerDescriptor.getInnerClassesScope() : null;
      ClassifierDeclaration classifier = innerScope != null
          ? innerScope.getContributedClassifier(javaClass.getName(), LookupSource.FROM_JAVA_LOADER)
          : null;
      // A classifier that is found but is not a class declaration, such as an alias, also falls
      // through to null.
      if (classifier instanceof ClassDeclaration) {
        return (ClassDeclaration) classifier;
      }
    } else {
      // Only the first fragment for the package is consulted; an empty list gives null.
      JavaPackageNode packageNode = (JavaPackageNode) CollectionUtils.firstOrNull(
          ListHelpers.toList(((PackageProvider) this.target).getPackageFragments(fqName.parent())));
      if (packageNode != null) {
        JavaPackageScope packageScope = packageNode.scopeHolder.scope;
        packageScope.getClass();
        return packageScope.findClassifier(javaClass.getName(), javaClass);
      }
    }
    return null;
  }

  /**
   * Updates both the legacy decor-view flags (when a window was stored) and the insets controller.
   * The flag with value 16 is set with OR, or cleared with -17, whose bits are the complement of
   * 16, leaving every other flag intact.
   */
  public void setAppearanceLightNavigationBars(boolean isLight) {
    SharedHolder sharedHolder = (SharedHolder) this.target;
    WindowInsetsController windowInsetsController =
        (WindowInsetsController) sharedHolder.first;
    Window window = (Window) sharedHolder.second;
    if (isLight) {
      if (window != null) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
      }
      // setSystemBarsAppearance changes only the bits in the mask, the second argument. So (16,
      // 16) sets that bit and (0, 16) clears it.
      windowInsetsController.setSystemBarsAppearance(16, 16);
      return;
    }
    if (window != null) {
      View decorView2 = window.getDecorView();
      decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & -17);
    }
    windowInsetsController.setSystemBarsAppearance(0, 16);
  }

  /**
   * Same pattern as the navigation-bar method, using flag 8192 (cleared through -8193, its
   * complement) on the decor view and bit 8 on the controller.
   */
  public void setAppearanceLightStatusBars(boolean isLight) {
    SharedHolder sharedHolder = (SharedHolder) this.target;
    WindowInsetsController windowInsetsController =
        (WindowInsetsController) sharedHolder.first;
    Window window = (Window) sharedHolder.second;
    if (isLight) {
      if (window != null) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
      }
      windowInsetsController.setSystemBarsAppearance(8, 8);
      return;
    }
    if (window != null) {
      View decorView2 = window.getDecorView();
      decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & -8193);
    }
    windowInsetsController.setSystemBarsAppearance(0, 8);
  }

  /**
   * Only kind 5 renders, and every other kind returns null. The order is prefix (annotations,
   * context receivers, visibility, modality, modifiers, keyword), then the name, then type
   * parameters, primary constructor, supertypes and where-clause. The text is appended to the
   * StringBuilder passed as obj.
   */
  public Object renderClassifier(ClassDeclarationImpl classDescriptor, Object obj) {
    switch (this.kind) {
      case 5: {
          StringBuilder builder = (StringBuilder) obj;
          DeclarationPrinter descriptorRenderer = (DeclarationPrinter) this.target;
          PrinterOptions rendererOptions = descriptorRenderer.options;
          // Enum entries skip the visibility and the whole tail after the name: type parameters,
          // constructor and supertypes.
          boolean z = classDescriptor.getKind() == DeclarationKind.ENUM_ENTRY;
          // When rendering starts from the name, the entire modifier and keyword prefix is left
          // out.
          if (!descriptorRenderer.startsFromName()) {
            descriptorRenderer.renderAnnotations(builder, classDescriptor, null);
            List contextReceivers = classDescriptor.getContextReceivers();
            NullChecks.checkNotNullExpressionValue(contextReceivers, "getContextReceivers(...)");
            descriptorRenderer.renderContextReceivers(contextReceivers, builder);
            if (!z) {
              VisibilityValue visibility = classDescriptor.getVisibility();
              NullChecks.checkNotNullExpressionValue(visibility, "getVisibility(...)");
              descriptorRenderer.renderVisibility(visibility, builder);
            }
            // Modality is omitted where the kind implies it: an ABSTRACT interface or a FINAL
            // singleton. For example an object with FINAL prints none, while an OPEN class prints
            // its modality.
            if ((classDescriptor.getKind() != DeclarationKind.INTERFACE
                || classDescriptor.getModality() != ModalityKind.ABSTRACT)
                && (!classDescriptor.getKind().isSingleton()
                    || classDescriptor.getModality() != ModalityKind.FINAL)) {
              ModalityKind modality = classDescriptor.getModality();
              NullChecks.checkNotNullExpressionValue(modality, "getModality(...)");
              descriptorRenderer.renderModality(modality, builder,
                  DeclarationPrinter.defaultModalityOf(classDescriptor));
            }
            descriptorRenderer.renderMemberModifiers(classDescriptor, builder);
            // Each of these modifiers appears only when the printer's modifier set includes it and
            // the declaration has the property.
            descriptorRenderer.renderModifier(builder,
                descriptorRenderer.getModifiers().contains(PrinterModifier.INNER)
                    && classDescriptor.isInner(),
                "inner");
            descriptorRenderer.renderModifier(builder,
                descriptorRenderer.getModifiers().contains(PrinterModifier.DATA)
                    && classDescriptor.isData(),
                "data");
            descriptorRenderer.renderModifier(builder,
                descriptorRenderer.getModifiers().contains(PrinterModifier.INLINE)
                    && classDescriptor.isInline(),
                "inline");
            descriptorRenderer.renderModifier(builder,
                descriptorRenderer.getModifiers().contains(PrinterModifier.VALUE)
                    && classDescriptor.isValue(),
                "value");
            descriptorRenderer.renderModifier(builder,
                descriptorRenderer.getModifiers().contains(PrinterModifier.FUN)
                    && classDescriptor.isFun(),
                "fun");
            String str;
            // Aliases are checked before companions, and the ordinal switch depends on the
            // declaration order of DeclarationKind. An ordinal above 5 throws
            // NoWhenBranchException.
            if (classDescriptor instanceof AliasDeclaration) {
              str = "typealias";
            } else if (classDescriptor.isCompanionObject()) {
              str = "companion object";
            } else {
              switch (classDescriptor.getKind().ordinal()) {
                case 0:
                  str = "class";
                  break;
                case 1:
                  str = "interface";
                  break;
                case 2:
                  str = "enum class";
                  break;
                case 3:
                  str = "enum entry";
                  break;
                case 4:
                  str = "annotation class";
                  break;
                case 5:
                  str = "object";
                  break;
                default:
                  throw new NoWhenBranchException(0);
              }
            }
            builder.append(descriptorRenderer.renderKeyword(str));
          }
          // A non-companion prints its name directly. A companion may print "companion object of
          // Outer" and then its own name.
          if (!DeclarationUtils.isCompanionObject(classDescriptor)) {
            if (!descriptorRenderer.startsFromName()) {
              DeclarationPrinter.appendSpaceIfNeeded(builder);
            }
            descriptorRenderer.renderName(classDescriptor, builder, true);
          } else {
            // Options are read through the property descriptor at a fixed index in
            // PrinterOptions.PROPERTIES, so each index must belong to the option being read.
            if (((Boolean) rendererOptions.companionObjectOption
                .getValue(rendererOptions, PrinterOptions.PROPERTIES[31])).booleanValue()) {
              if (descriptorRenderer.startsFromName()) {
                builder.append("companion object");
              }
              DeclarationPrinter.appendSpaceIfNeeded(builder);
              ContainingDescriptor container = classDescriptor.getContainer();
              if (container != null) {
                builder.append("of ");
                SimpleName name = container.getName();
                NullChecks.checkNotNullExpressionValue(name, "getName(...)");
                builder.append(descriptorRenderer.renderSimpleName(name, false));
              }
            }
            // An anonymous companion name is printed only in verbose mode.
            if (descriptorRenderer.isVerbose()
                || !NullChecks.areEqual(classDescriptor.getName(), ReservedNames.ANONYMOUS)) {
              if (!descriptorRenderer.startsFromName()) {
                DeclarationPrinter.appendSpaceIfNeeded(builder);
              }
              SimpleName name2 = classDescriptor.getName();
              NullChecks.checkNotNullExpressionValue(name2, "getName(...)");
              builder.append(descriptorRenderer.renderSimpleName(name2, true));
            }
          }
          if (!z) {
            List typeParameters = classDescriptor.getDeclaredTypeParameters();
            NullChecks.checkNotNullExpressionValue(typeParameters, "getDeclaredTypeParameters(...)");
            descriptorRenderer.renderTypeParameters(builder, typeParameters, false);
            descriptorRenderer.renderCapturedTypeParameters(classDescriptor, builder);
            // Singletons never show a primary constructor. Otherwise it appears only when the
            // option is on and the class has one.
            if (!classDescriptor.getKind().isSingleton()
                && ((Boolean) rendererOptions.primaryConstructorOption
                    .getValue(rendererOptions, PrinterOptions.PROPERTIES[7]))
                .booleanValue()) {
              ConstructorDeclaration primaryConstructor = classDescriptor.getPrimaryConstructor();
              if (primaryConstructor != null) {
                builder.append(" ");
                descriptorRenderer.renderAnnotations(builder, primaryConstructor, null);
                CallableImpl callable = (CallableImpl) primaryConstructor;
                VisibilityValue visibility2 = callable.getVisibility();
                NullChecks.checkNotNullExpressionValue(visibility2, "getVisibility(...)");
                descriptorRenderer.renderVisibility(visibility2, builder);
                builder.append(descriptorRenderer.renderKeyword("constructor"));
                List valueParameters = callable.getValueParameters();
                NullChecks.checkNotNullExpressionValue(valueParameters, "getValueParameters(...)");
                descriptorRenderer.renderValueParameters(builder, valueParameters,
                    primaryConstructor.hasSynthesizedParameterNames());
              }
            }
            if (!((Boolean) rendererOptions.hideSupertypes
                .getValue(rendererOptions, PrinterOptions.PROPERTIES[22]))
                    .booleanValue()
                && !BuiltinSpecialTypes.isNothing(classDescriptor.getDefaultType())) {
              Collection supertypes = classDescriptor.getTypeConstructor().getSupertypes();
              NullChecks.checkNotNullExpressionValue(supertypes, "getSupertypes(...)");
              // Supertypes are omitted when the set is empty or holds only Any or Any?. For
              // example a plain class extending nothing prints no ": Any", while one with two
              // supertypes prints ": A, B".
              if (!supertypes.isEmpty()
                  && (supertypes.size() != 1 || !BuiltinSpecialTypes.isAnyOrNullableAny(
                      (TypeReference) supertypes.iterator().next()))) {
                DeclarationPrinter.appendSpaceIfNeeded(builder);
                builder.append(": ");
                CollectionUtils.joinTo(supertypes, builder, ", ", null, null,
                    new TypeRenderer(descriptorRenderer, 1), 60);
              }
            }
            descriptorRenderer.renderWhereSuffix(typeParameters, builder);
          }
          return UnitValue.INSTANCE;
      }
      default:
        return null;
    }
  }

  /**
   * Kind 5 renders the constructor into the StringBuilder; every other kind falls through to
   * visitFunction, which builds a reflection object.
   */
  public Object renderConstructor(ConstructorImpl constructor, Object obj) {
    switch (this.kind) {
      case 5: {
          boolean z = constructor.isPrimary;
          StringBuilder sb = (StringBuilder) obj;
          DeclarationPrinter descriptorRenderer = (DeclarationPrinter) this.target;
          descriptorRenderer.getClass();
          descriptorRenderer.renderAnnotations(sb, constructor, null);
          PrinterOptions rendererOptions = descriptorRenderer.options;
          OptionProperty sealedVisibilityOption = rendererOptions.sealedVisibilityOption;
          PropertyRef[] properties = PrinterOptions.PROPERTIES;
          boolean z3 = false;
          // Visibility is skipped for constructors of sealed classes unless the option asks for
          // it. z3 records whether any visibility text was written.
          if (((Boolean) sealedVisibilityOption.getValue(rendererOptions,
              properties[13])).booleanValue()
              || constructor.getConstructedClass().getModality() != ModalityKind.SEALED) {
            VisibilityValue visibility = constructor.getVisibility();
            NullChecks.checkNotNullExpressionValue(visibility, "getVisibility(...)");
            if (descriptorRenderer.renderVisibility(visibility, sb)) {
              z3 = true;
            }
          }
          descriptorRenderer.renderMemberKind(constructor, sb);
          // The "constructor" keyword is dropped only for a primary constructor with no visibility
          // printed and the keyword option off. A secondary constructor always shows it.
          boolean z2 = true;
          if (!((Boolean) rendererOptions.constructorKeywordOption.getValue(rendererOptions,
              properties[40]))
              .booleanValue() && z && !z3) {
            z2 = false;
          }
          if (z2) {
            sb.append(descriptorRenderer.renderKeyword("constructor"));
          }
          ClassDeclaration classDescriptor = constructor.getContainingDeclaration();
          NullChecks.checkNotNullExpressionValue(classDescriptor, "getContainingDeclaration(...)");
          // With this option on, the class name and type parameters follow the keyword, separated
          // by a space only if the keyword was printed.
          if (((Boolean) rendererOptions.containingDeclarationOption
              .getValue(rendererOptions, properties[25])).booleanValue()) {
            if (z2) {
              sb.append(" ");
            }
            descriptorRenderer.renderName(classDescriptor, sb, true);
            descriptorRenderer.renderTypeParameters(sb, constructor.getTypeParameters(), false);
          }
          List valueParameters = constructor.getValueParameters();
          NullChecks.checkNotNullExpressionValue(valueParameters, "getValueParameters(...)");
          descriptorRenderer.renderValueParameters(sb, valueParameters,
              constructor.hasSynthesizedParameterNames());
          // For a secondary constructor, shows delegation to the primary one, listing only its
          // parameters that have no default and are not vararg. For example a primary (a, b = 1,
          // vararg c) gives " : this(a)", and an empty filtered list prints nothing.
          if (((Boolean) rendererOptions.thisReceiverOption.getValue(rendererOptions, properties[15]))
              .booleanValue()
              && !z) {
            ConstructorImpl primaryConstructor = classDescriptor.getPrimaryConstructor();
            if (primaryConstructor != null) {
              Iterable iterable = ((CallableImpl) primaryConstructor).getValueParameters();
              NullChecks.checkNotNullExpressionValue(iterable, "getValueParameters(...)");
              ArrayList arrayList = new ArrayList();
              for (Object next : iterable) {
                ValueParameterImpl parameter = (ValueParameterImpl) next;
                if (!parameter.declaresDefaultValue() && parameter.varargElementType == null) {
                  arrayList.add(next);
                }
              }

              if (!arrayList.isEmpty()) {
                sb.append(" : ");
                sb.append(descriptorRenderer.renderKeyword("this"));
                sb.append(CollectionUtils.joinToString(arrayList, ", ",
                    "(", ")", ParameterRenderer.DEFAULT, 24));
              }
            }
          }
          // The where-clause is tied to the same option that added the type parameters above.
          if (((Boolean) rendererOptions.containingDeclarationOption
              .getValue(rendererOptions, PrinterOptions.PROPERTIES[25]))
              .booleanValue()) {
            descriptorRenderer.renderWhereSuffix(constructor.getTypeParameters(), sb);
          }
          return UnitValue.INSTANCE;
      }
      default:
        return visitFunction(constructor, obj);
    }
  }

  /**
   * Kind 5 renders into a StringBuilder. Otherwise obj must be a UnitValue and target a
   * PropertyContext, or the casts throw, and a new FunctionImpl is returned.
   */
  public Object visitFunction(FunctionDeclaration functionDescriptor, Object obj) {
    switch (this.kind) {
      case 5:
        renderFunction(functionDescriptor, (StringBuilder) obj);
        return UnitValue.INSTANCE;
      default: {
        UnitValue unit = (UnitValue) obj;
        return new FunctionImpl((PropertyContext) this.target, functionDescriptor);
      }
    }
  }

  /**
   * Builds the text in three stages: an optional prefix of annotations and modifiers, an optional
   * "fun" with type parameters and receiver, and always the name, parameters, return type and
   * where-clause. Starting from the name skips the first two stages. The start-from-keyword option
   * skips only the first.
   */
  public void renderFunction(FunctionDeclaration functionDescriptor, StringBuilder sb) {
    DeclarationPrinter descriptorRenderer = (DeclarationPrinter) this.target;
    PrinterOptions rendererOptions = descriptorRenderer.options;
    PrinterOptions rendererOptions2 = descriptorRenderer.options;
    if (!descriptorRenderer.startsFromName()) {
      OptionProperty startFromKeywordOption = rendererOptions2.startFromKeywordOption;
      PropertyRef[] properties = PrinterOptions.PROPERTIES;
      if (!((Boolean) startFromKeywordOption.getValue(rendererOptions2, properties[5]))
          .booleanValue()) {
        descriptorRenderer.renderAnnotations(sb, functionDescriptor, null);
        List contextReceivers = functionDescriptor.getContextReceiverParameters();
        NullChecks.checkNotNullExpressionValue(contextReceivers,
            "getContextReceiverParameters(...)");
        descriptorRenderer.renderContextReceivers(contextReceivers, sb);
        VisibilityValue visibility = functionDescriptor.getVisibility();
        NullChecks.checkNotNullExpressionValue(visibility, "getVisibility(...)");
        descriptorRenderer.renderVisibility(visibility, sb);
        descriptorRenderer.renderModalityForCallable(functionDescriptor, sb);
        // With the modifiers option off, the else branch below prints only "suspend".
        if (((Boolean) rendererOptions2.functionModifiersOption.getValue(
            rendererOptions2, properties[43]))
            .booleanValue()) {
          descriptorRenderer.renderMemberModifiers(functionDescriptor, sb);
        }

        descriptorRenderer.renderOverride(functionDescriptor, sb);
        if (((Boolean) rendererOptions2.functionModifiersOption.getValue(
            rendererOptions2, properties[43]))
            .booleanValue()) {
          // "operator" and "infix" are shown only when no overridden function already has them,
          // unless the options ask for them anyway.
          boolean z2 = false;
          if (functionDescriptor.isOperator()) {
            Collection overridden = functionDescriptor.getOverriddenDescriptors();
            NullChecks.checkNotNullExpressionValue(overridden, "getOverriddenDescriptors(...)");
            boolean anyOperator = false;
            Iterator it = overridden.iterator();
            while (it.hasNext()) {
              if (((FunctionDeclaration) it.next()).isOperator()) {
                anyOperator = true;
                break;
              }
            }
            // An operator that overrides another operator is hidden unless the option forces it.
            // For example an override of an operator function prints no "operator", while a new
            // operator function does.
            z2 = !anyOperator || ((Boolean) rendererOptions2.operatorModifiersOption.getValue(
                rendererOptions2, PrinterOptions.PROPERTIES[39])).booleanValue();
          }
          boolean z = false;
          if (functionDescriptor.isInfix()) {
            Collection overridden2 = functionDescriptor.getOverriddenDescriptors();
            NullChecks.checkNotNullExpressionValue(overridden2, "getOverriddenDescriptors(...)");
            boolean anyInfix = false;
            Iterator it2 = overridden2.iterator();
            while (it2.hasNext()) {
              if (((FunctionDeclaration) it2.next()).isInfix()) {
                anyInfix = true;
                break;
              }
            }
            // Infix uses the same rule as operator, and both read the same option.
            z = !anyInfix || ((Boolean) rendererOptions2.operatorModifiersOption.getValue(
                rendererOptions2, PrinterOptions.PROPERTIES[39])).booleanValue();
          }
          // Modifiers always appear in this fixed order: tailrec, suspend, inline, infix,
          // operator.
          descriptorRenderer.renderModifier(sb, functionDescriptor.isTailrec(), "tailrec");
          descriptorRenderer.renderModifier(sb, functionDescriptor.isSuspend(), "suspend");
          descriptorRenderer.renderModifier(sb, functionDescriptor.isInline(), "inline");
          descriptorRenderer.renderModifier(sb, z, "infix");
          descriptorRenderer.renderModifier(sb, z2, "operator");
        } else {
          descriptorRenderer.renderModifier(sb, functionDescriptor.isSuspend(), "suspend");
        }
        descriptorRenderer.renderMemberKind(functionDescriptor, sb);
        // Verbose mode adds marker comments for hidden functions.
        if (descriptorRenderer.isVerbose()) {
          if (functionDescriptor.isHiddenToOvercomeSignatureClash()) {
            sb.append("/*isHiddenToOvercomeSignatureClash*/ ");
          }
          if (functionDescriptor.isHiddenForResolutionEverywhereBesideSupercalls()) {
            sb.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ");
          }
        }
      }
      sb.append(descriptorRenderer.renderKeyword("fun"));
      sb.append(" ");
      List typeParameters = functionDescriptor.getTypeParameters();
      NullChecks.checkNotNullExpressionValue(typeParameters, "getTypeParameters(...)");
      descriptorRenderer.renderTypeParameters(sb, typeParameters, true);
      descriptorRenderer.renderReceiver(functionDescriptor, sb);
    }
    descriptorRenderer.renderName(functionDescriptor, sb, true);
    List valueParameters = functionDescriptor.getValueParameters();
    NullChecks.checkNotNullExpressionValue(valueParameters, "getValueParameters(...)");
    descriptorRenderer.renderValueParameters(sb, valueParameters,
        functionDescriptor.hasSynthesizedParameterNames());
    descriptorRenderer.renderReceiverAfterName(functionDescriptor, sb);
    TypeReference returnType = functionDescriptor.getReturnType();
    OptionProperty returnUnitOption = rendererOptions.returnUnitOption;
    PropertyRef[] properties2 = PrinterOptions.PROPERTIES;
    // If this option is true, no return type is printed at all. Otherwise a Unit return is omitted
    // unless the other option forces it. A null return type reaches the else branch and prints ":
    // [NULL]".
    if (!((Boolean) returnUnitOption.getValue(rendererOptions, properties2[10])).booleanValue()) {
      if (!((Boolean) rendererOptions.unitReturnOption.getValue(rendererOptions,
          properties2[9])).booleanValue() && returnType != null) {
        SimpleName builtInsPackageName = BuiltinSpecialTypes.builtInsPackageName;
        if (!BuiltinSpecialTypes.isConstructedFrom(returnType, BuiltinNames.UNIT)) {
          sb.append(": ");
          sb.append(returnType == null ? "[NULL]" : descriptorRenderer.renderType(returnType));
        }
      } else {
        sb.append(": ");
        sb.append(returnType == null ? "[NULL]" : descriptorRenderer.renderType(returnType));
      }
    }
    List typeParameters2 = functionDescriptor.getTypeParameters();
    NullChecks.checkNotNullExpressionValue(typeParameters2, "getTypeParameters(...)");
    descriptorRenderer.renderWhereSuffix(typeParameters2, sb);
  }

  /**
   * The accessor policy chooses the form. Ordinal 0 prints the modifiers, then "<name> for " and
   * the owning property, for example "get for val x: Int". Ordinal 1 renders the accessor as a
   * full function, and any other ordinal prints nothing.
   */
  public void renderAccessor(PropertyAccessorImpl accessor, StringBuilder sb, String accessorName) {
    DeclarationPrinter descriptorRenderer = (DeclarationPrinter) this.target;
    PrinterOptions rendererOptions = descriptorRenderer.options;
    int ordinal = ((AccessorPolicy) rendererOptions.accessorPolicyOption
        .getValue(rendererOptions, PrinterOptions.PROPERTIES[32]))
        .ordinal();
    if (ordinal != 0) {
      if (ordinal != 1) {
        return;
      }
      renderFunction(accessor, sb);
      return;
    }
    descriptorRenderer.renderMemberModifiers(accessor, sb);
    sb.append(accessorName.concat(" for "));
    PropertyDeclaration property = accessor.getCorrespondingProperty();
    NullChecks.checkNotNullExpressionValue(property, "getCorrespondingProperty(...)");
    DeclarationPrinter.renderProperty(descriptorRenderer, property, sb);
  }

  /**
   * Kind 5 renders the property. Other kinds need a PropertyContext target and return a read-only
   * or mutable reflection property chosen by its receiver count.
   */
  public Object visitProperty(PropertyImpl propertyDescriptorImpl, Object obj) {
    switch (this.kind) {
      case 5: {
          StringBuilder sb = (StringBuilder) obj;
          NullChecks.checkNotNullParameter(propertyDescriptorImpl, "descriptor");
          DeclarationPrinter.renderProperty((DeclarationPrinter) this.target,
              propertyDescriptorImpl, sb);
          return UnitValue.INSTANCE;
      }
      default: {
          UnitValue unit = (UnitValue) obj;
          PropertyContext propertyContext = (PropertyContext) this.target;
          NullChecks.checkNotNullParameter(propertyDescriptorImpl, "descriptor");
          // The number of receivers picks the property implementation.
          int i = (propertyDescriptorImpl.dispatchReceiverParameter != null ? 1 : 0)
              + (propertyDescriptorImpl.extensionReceiverParameter != null ? 1 : 0);
          if (propertyDescriptorImpl.isVar) {
            if (i == 0) {
              return new MutablePropertyImpl0(propertyContext, propertyDescriptorImpl);
            }
            if (i == 1) {
              return new MutablePropertyImpl1(propertyContext, propertyDescriptorImpl);
            }
            if (i == 2) {
              return new MutablePropertyImpl2(propertyContext, propertyDescriptorImpl);
            }
          } else {
            if (i == 0) {
              return new ReadOnlyPropertyImpl0(propertyContext, propertyDescriptorImpl);
            }
            if (i == 1) {
              return new ReadOnlyPropertyImpl1(propertyContext, propertyDescriptorImpl);
            }
            if (i == 2) {
              return new ReadOnlyPropertyImpl2(propertyContext, propertyDescriptorImpl);
            }
          }
          throw new ReflectionError("Unsupported property: " + propertyDescriptorImpl);
      }
    }
  }

  @Override
  public DescriptorBuilder withDefaults() {
    return this;
  }

  /**
   * Target must be the app bar layout. When either of the two inset values read from the snapshot
   * differs from the stored pair, the new values are logged, the immersive scroll behaviour is
   * refreshed if present, and then stored. The insets are returned unchanged, so they are not
   * consumed here.
   */
  @Override
  public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
    int i = AppBarLayout.V;
    InsetsImpl insetsImpl = insets.impl;
    EdgeInsets systemInsets = insetsImpl.getInsets(7);
    EdgeInsets tappableInsets = insetsImpl.getInsets(64);
    AppBarLayout appBarLayout = (AppBarLayout) this.target;

    if (!tappableInsets.equals(appBarLayout.T)
        || !systemInsets.equals(appBarLayout.U)) {
      Log.d("AppBarLayout", "[onApplyWindowInsets] sysInsets : " + systemInsets
          + ", tappableInsets : " + tappableInsets);
      if (AppBarLayout.a(appBarLayout) != null) {
        SeslImmersiveScrollBehavior behavior = AppBarLayout.a(appBarLayout);
        if (behavior.D != null) {
          behavior.M();
          behavior.Z();
          behavior.D.g(behavior.t());
        }
      }

      appBarLayout.U = systemInsets;
      appBarLayout.T = tappableInsets;
    }

    WeakHashMap viewMap = ViewHelper.viewMap;
    // Insets count only when the layout fits system windows; otherwise null is stored.
    InsetsSnapshot fittedInsets = appBarLayout.getFitsSystemWindows() ? insets : null;
    // Drawing and layout are redone only when the stored insets actually change. Drawing stays
    // enabled only if there is a status bar foreground and a positive top inset.
    if (!Objects.equals(appBarLayout.lastInsets, fittedInsets)) {
      appBarLayout.lastInsets = fittedInsets;
      appBarLayout.setWillNotDraw(
          !(appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0));
      appBarLayout.requestLayout();
    }

    return insets;
  }

  /**
   * The builder setters record nothing, so this returns the SyntheticFunction passed in as target.
   */
  @Override
  public FunctionDeclaration build() {
    return (SyntheticFunction) this.target;
  }

  @Override
  public DescriptorBuilder setName(SimpleName name) {
    NullChecks.checkNotNullParameter(name, "name");
    return this;
  }

  @Override
  public DescriptorBuilder setAnnotations(AnnotationSet additionalAnnotations) {
    NullChecks.checkNotNullParameter(additionalAnnotations, "additionalAnnotations");
    return this;
  }

  /**
   * The file name is only null-checked. The connection always wraps the helper's writable
   * database.
   */
  @Override
  public SqlConnection open(String fileName) {
    NullChecks.checkNotNullParameter(fileName, "fileName");
    return new SupportConnection(((OpenHelper) this.target).getWritableDatabase());
  }

  @Override
  public DescriptorBuilder setContextReceivers(List list) {
    return this;
  }

  /**
   * Converts the permission result map into the array form that Fragment expects: a true value
   * becomes 0 and a false value becomes -1. The keySet and values views of one map iterate in
   * matching order, so the names and codes line up. For example {A=true, B=false} gives ["A","B"]
   * and [0,-1].
   */
  @Override
  public void onActivityResult(Object obj) {
    Map<String, Boolean> map = (Map<String, Boolean>) obj;
    FragmentHost fragmentHost = (FragmentHost) this.target;
    String[] strArr = (String[]) map.keySet().toArray(new String[0]);
    ArrayList arrayList = new ArrayList(map.values());
    int[] iArr = new int[arrayList.size()];
    for (int i = 0; i < arrayList.size(); i++) {
      iArr[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
    }

    // Requests are consumed oldest-first, so results must arrive in the order the requests were
    // queued.
    PermissionRequest permissionRequest =
        (PermissionRequest) fragmentHost.pendingPermissionRequests.pollFirst();
    // A missing request or an unknown fragment is only logged, and the result is dropped.
    if (permissionRequest == null) {
      Log.w("FragmentManager", "No permissions were requested for " + this);
    } else {
      String fragmentWho = permissionRequest.fragmentWho;
      Fragment fragment = fragmentHost.fragmentStore.findFragmentByWho(fragmentWho);
      if (fragment == null) {
        Log.w("FragmentManager", "Permission request result delivered for unknown Fragment "
            + fragmentWho);
      } else {
        fragment.onRequestPermissionsResult(permissionRequest.requestCode, strArr, iArr);
      }
    }
  }

  /**
   * Range updates pass position and count straight to the adapter's observers.
   */
  @Override
  public void notifyRangeChanged(int i, int i2) {
    ((ItemAdapter) this.target).observable.notifyChanged(
        i,
        i2);
  }

  @Override
  public void notifyDataSetChanged() {
  }

  @Override
  public void notifyRangeRemoved(int i, int i2) {
    ((ItemAdapter) this.target).observable.notifyRemoved(
        i,
        i2);
  }

  @Override
  public DescriptorBuilder setOwner(ContainingDescriptor owner) {
    NullChecks.checkNotNullParameter(owner, "owner");
    return this;
  }

  /**
   * Viewport end is the width minus the end padding, for example 1080 - 24 = 1056.
   */
  @Override
  public int getViewportEnd() {
    RecyclerLayoutManager recyclerLayoutManager = (RecyclerLayoutManager) this.target;
    return recyclerLayoutManager.width - recyclerLayoutManager.getEndPadding();
  }

  /**
   * Outer left edge including decoration and margin, for example left 50, decoration inset 4 and
   * left margin 8 give 38.
   */
  @Override
  public int getDecoratedStart(View view) {
    ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
    return view.getLeft() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.left
        - layoutParams.leftMargin;
  }

  @Override
  public DescriptorBuilder withOrigin() {
    return this;
  }

  @Override
  public DescriptorBuilder withFlags() {
    return this;
  }

  /**
   * Failure and success complete the same future. The future accepts only its first completion, so
   * a later call has no effect.
   */
  @Override
  public void onFailure(HttpCall call, Throwable th) {
    ((ResponseFuture) this.target).completeExceptionally(th);
  }

  @Override
  public void onResponse(HttpCall call, HttpResponse response) {
    ((ResponseFuture) this.target).complete(response);
  }

  /**
   * Only the argument names "d1" and "d2" get a reader, with indices 0 and 1 on this visitor.
   * Every other name returns null and is not read.
   */
  @Override
  public MetadataFinder findMetadataReader(SimpleName name) {
    String b = name.asString();
    if ("d1".equals(b)) {
      return new MetadataSourceFactory(this, 0);
    } else if ("d2".equals(b)) {
      return new MetadataSourceFactory(this, 1);
    } else {
      return null;
    }
  }

  /**
   * Validates the kind and otherwise records nothing, like the other setters.
   */
  @Override
  public DescriptorBuilder setKind(int kind) {
    ParameterChecks.requireKind(kind, "kind");
    return this;
  }

  @Override
  public void visitClassLiteral(SimpleName name, ClassLiteral value) {
  }

  @Override
  public void visitEnum(SimpleName name, ClassKey enumClassId, SimpleName enumEntryName) {
  }

  @Override
  public DescriptorBuilder withSuspendFlag() {
    return this;
  }

  @Override
  public DescriptorBuilder setReceiver(ReceiverParameter receiverParameter) {
    return this;
  }

  /**
   * Fills the target header from annotation arguments by name. A value of an unexpected type is
   * silently ignored, and names other than those handled below leave the header untouched.
   */
  @Override
  public void visitValue(SimpleName name, Object obj) {
    HeaderReader header = (HeaderReader) this.target;
    String str = name.asString();
    if ("k".equals(str)) {
      if (obj instanceof Integer) {
        Integer num = (Integer) obj;
        KotlinClassKind.Companion.getClass();
        // An id missing from the BY_ID table maps to UNKNOWN rather than leaving null.
        KotlinClassKind classKind = (KotlinClassKind) KotlinClassKind.BY_ID.get(num);
        header.kind = classKind == null ? KotlinClassKind.UNKNOWN : classKind;
      }
    } else if ("mv".equals(str)) {
      if (obj instanceof int[]) {
        header.metadataVersion = (int[]) obj;
      }
    } else if ("xs".equals(str)) {
      if (obj instanceof String) {
        String str2 = (String) obj;
        // An empty string leaves the previous value in place.
        if (!str2.isEmpty()) {
          header.extraString = str2;
        }
      }
    } else if ("xi".equals(str)) {
      if (obj instanceof Integer) {
        header.extraInt = (Integer) obj;
      }
    } else {
      "pn".equals(str);
    }
  }

  /**
   * Child access goes to the layout manager in target, the same one getViewportEnd reads.
   */
  @Override
  public View getChildAt(int i) {
    return ((RecyclerLayoutManager) this.target).getChildAt(i);
  }

  @Override
  public void notifyRangeMoved(int i, int i2) {
    ((ItemAdapter) this.target).observable.notifyMoved(
        i,
        i2);
  }

  @Override
  public void notifyRangeInserted(int i, int i2) {
    ((ItemAdapter) this.target).observable.notifyInserted(
        i,
        i2);
  }

  @Override
  public int getChildCount() {
    return ((RecyclerLayoutManager) this.target).getChildCount();
  }
}
