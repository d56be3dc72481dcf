/*
 * A coroutine body that pushes a given profile list into an OverlayManager through
 * updateProfileList. The index fixed at construction picks the variant: 0, 1 and 2 only update the
 * list, while any other index also posts the localized reset-success text through postToMainThread
 * and logs in debug builds. invoke calls create, which builds a fresh instance with the same
 * overlay, list and index, then runs that instance's invokeSuspend with Unit. The body has no
 * suspension point, so it finishes in that single call.
 */
package app.overlay;

import android.os.Build;
import android.util.Log;

import com.samsung.android.game.honeyplayplus.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class ProfileResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the variant; values above 2 all behave as the reset path.
     */
    public final int index;
    public final OverlayManager overlay;
    /**
     * Holds the profile list given to updateProfileList, not an OverlayManager.
     */
    public final List owner;

    public ProfileResetCoroutine(OverlayManager $this, List profiles, Continuation $completion, int i) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, $completion);
        this.index = i;
        this.overlay = $this;
        this.owner = profiles;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored; each branch copies overlay and list, and any index of 3
        // or more becomes 3, which still selects the reset path in invokeSuspend.
        switch (this.index) {
            case 0:
                return new ProfileResetCoroutine(this.overlay, this.owner, continuation, 0);
            case 1:
                return new ProfileResetCoroutine(this.overlay, this.owner, continuation, 1);
            case 2:
                return new ProfileResetCoroutine(this.overlay, this.owner, continuation, 2);
            default:
                return new ProfileResetCoroutine(this.overlay, this.owner, continuation, 3);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        int i = this.index;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // All branches are the same: build a new instance through create and run its body with
        // Unit.
        switch (i) {
            case 0:
                return ((ProfileResetCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ProfileResetCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ProfileResetCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ProfileResetCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        switch (this.index) {
            case 0:
                // The marker's value is discarded; the body never suspends, so it never returns
                // that marker.
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Rethrows when resumed with a failure, before updateProfileList runs.
                ResultKt.throwOnFailure(result);
                this.overlay.updateProfileList(this.owner);
                return Unit.INSTANCE;
            case 1:
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(result);
                this.overlay.updateProfileList(this.owner);
                return Unit.INSTANCE;
            case 2:
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(result);
                this.overlay.updateProfileList(this.owner);
                return Unit.INSTANCE;
            default:
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(result);
                this.overlay.updateProfileList(this.owner);
                // Reads the reset-success message from resources and fails fast if it comes back
                // null.
                String string = this.overlay.context.getString(R.string.overlay_profile_reset_success);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Sends the message through the static postToMainThread helper with this overlay.
                OverlayManager.postToMainThread(this.overlay, string);
                String type = Build.TYPE;
                if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
                    Log.d("HPP:".concat("OverlayManager"), "Profile reset: 프로파일 리스트 업데이트 완료");
                }
                return Unit.INSTANCE;
        }
    }
}
