/*
 * A ViewPager2 page change callback with three behaviours picked by kind. Kinds 0 and 1 act only
 * on page selection. Each reduces the pager position modulo its adapter's count, saves the chosen
 * background resource through the settings repository, and refreshes the auto changer when it has
 * a task and auto change is enabled. Kind 2, built by the no-argument constructor, forwards every
 * event to each callback in an ArrayList. Adding or removing callbacks while it dispatches throws
 * IllegalStateException.
 */
package app.reticle;

import app.reflection.Logger;
import app.reticle2.BackgroundImageAdapter;
import app.work.ProfileItemViews;
import aimassist.BackgroundAutoChangeRepository;

import com.samsung.android.game.honeyplayplus.aim.ui.ReticleFullscreenPreviewActivity;
import com.samsung.android.game.honeyplayplus.aim.ui.ReticleSettingsFragment;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ReticlePageCallbacks extends ViewPager2.OnPageChangeCallback {
    // 0: fullscreen preview, 1: settings fragment, 2: dispatches to a list of callbacks
    public final int kind;
    /**
     * Holds the preview activity, the settings fragment or an ArrayList of callbacks, depending on
     * kind. It is cast on each event, so a wrong type fails only when the first event arrives.
     */
    public final Object target;

    public ReticlePageCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only kind 2 forwards scroll events. In onPageSelected, though, every kind but 0 and 1
        // forwards, so a kind of 3 forwards selections but not scroll events.
        switch (this.kind) {
            case 2:
                try {
                    // ArrayList iterators are fail-fast. A child that adds or removes a callback
                    // during dispatch makes the next call to next() throw
                    // ConcurrentModificationException, which is wrapped below.
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ((ViewPager2.OnPageChangeCallback) it.next()).onPageScrollStateChanged(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.kind) {
            case 2:
                try {
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ((ViewPager2.OnPageChangeCallback) it.next()).onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.kind) {
            case 0:
                ReticleFullscreenPreviewActivity reticleFullscreenPreviewActivity = (ReticleFullscreenPreviewActivity) this.target;
                BackgroundImageAdapter backgroundImageAdapter = reticleFullscreenPreviewActivity.backgroundImageAdapter;
                if (backgroundImageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("backgroundImageAdapter");
                    throw null;
                }
                int count = backgroundImageAdapter.count;
                // A count of 0 maps every position to 0, which avoids dividing by zero. For
                // example, position 7 with count 3 gives 1.
                int actualPosition = count > 0 ? position % count : 0;
                Logger.o("ReticleFullscreenPreviewActivity", "setupBackgroundViewPager: page selected at position " + position + " (actual: " + actualPosition + ")");
                // backgroundImages must hold at least count entries, and at least one when count is 0,
                // or this index throws.
                int backgroundRes = reticleFullscreenPreviewActivity.getBackgroundImages()[actualPosition];
                // The background is saved on every selection, even if it is the one already shown.
                // The settings branch below skips repeats.
                reticleFullscreenPreviewActivity.getReticleSettingsRepository().saveBackgroundResId(backgroundRes);
                ProfileItemViews profileItemViews = reticleFullscreenPreviewActivity.backgroundAutoChanger;
                if (profileItemViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("backgroundAutoChanger");
                    throw null;
                }
                // The repository is cast to BackgroundAutoChangeRepository only when the task is
                // non-null, because the && short-circuits.
                if (profileItemViews.task != null && ((BackgroundAutoChangeRepository) profileItemViews.repository).isAutoChangeEnabled()) {
                    profileItemViews.refresh();
                }
                Logger.o("ReticleFullscreenPreviewActivity", "setupBackgroundViewPager: saved background at actual position " + actualPosition);
                return;
            case 1:
                ReticleSettingsFragment reticleSettingsFragment = (ReticleSettingsFragment) this.target;
                BackgroundImageAdapter settingsAdapter = reticleSettingsFragment.backgroundImageAdapter;
                if (settingsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("backgroundImageAdapter");
                    throw null;
                }
                int settingsCount = settingsAdapter.count;
                int settingsPosition = settingsCount > 0 ? position % settingsCount : 0;
                Logger.o("ReticleSettingsFragment", "setupBackgroundViewPager: page selected at position " + position + " (actual: " + settingsPosition + ")");
                // Repeat selections do nothing. With count 3, positions 1 and 4 both reduce to 1,
                // so moving from 1 to 4 neither saves nor calls onBackgroundSelected.
                if (settingsPosition != reticleSettingsFragment.currentBackgroundIndex) {
                    // The index is updated before the array lookup, so a lookup that throws still
                    // leaves the new index in place.
                    reticleSettingsFragment.currentBackgroundIndex = settingsPosition;
                    int backgroundResId = reticleSettingsFragment.backgroundResIds[settingsPosition];
                    // The fragment is told about the new background before it is saved and before
                    // the auto changer refreshes.
                    reticleSettingsFragment.onBackgroundSelected(backgroundResId);
                    reticleSettingsFragment.getReticleSettingsRepository().saveBackgroundResId(backgroundResId);
                    ProfileItemViews settingsAutoChanger = reticleSettingsFragment.backgroundAutoChanger;
                    if (settingsAutoChanger == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("backgroundAutoChanger");
                        throw null;
                    }
                    if (settingsAutoChanger.task != null && ((BackgroundAutoChangeRepository) settingsAutoChanger.repository).isAutoChangeEnabled()) {
                        settingsAutoChanger.refresh();
                    }
                    Logger.o("ReticleSettingsFragment", "setupBackgroundViewPager: synced to background resource " + backgroundResId + " at actual position " + settingsPosition);
                    return;
                }
                return;
            // This branch covers kind 2 and any kind other than 0 or 1. target must then be an
            // ArrayList of ViewPager2.OnPageChangeCallback.
            default:
                try {
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ((ViewPager2.OnPageChangeCallback) it.next()).onPageSelected(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    /**
     * Builds a kind 2 dispatcher over an empty ArrayList with initial capacity 3. Child callbacks
     * are added through target.
     */
    public ReticlePageCallbacks() {
        this.kind = 2;
        this.target = new ArrayList(3);
    }
}
