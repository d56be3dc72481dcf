/*
 * One click listener type shared by several lists. The constructor stores item and owner as plain
 * objects, and onClick casts them according to kind, so a pairing that does not fit its kind fails
 * with ClassCastException only when clicked. Kinds without a branch throw IllegalStateException.
 * Kind 1 drives the CPU & GPU update button through ContextUtils.startDownload with three
 * callbacks.
 */
package app.gamepad.callbacks;

import android.view.View;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import app.work2.ContextUtils;
import com.samsung.android.game.honeyplayplus.data.stub.LazyValueProvider;
import com.samsung.android.game.honeyplayplus.databinding.FragmentMainBinding;
import kotlin.Unit;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.game.honeyplayplus.R;

import app.gameprofile.ChangeableGameViewHolder;
import app.gameprofile.PairedDeviceAdapter;
import app.model2.BtPairedPad;
import app.rensatra.GoPadDetailPage;
import app.reticle2.ReticleAdapter;
import app.reticle2.ReticleShapeItem;
import kotlin.jvm.functions.Function1;

/**
 * Row click handler of the list adapters; kind selects what item and owner are. Kind 2: an aim
 * assist app row (its holder, the app) clicks the row's switch. Kinds 3 and 4: a reticle colour or
 * shape (its holder, the adapter) hands the colour or the shape's type to the adapter's listener.
 * Kind 11: an installed game (the game, the click handler) is handed to the handler. Kind 6: a paired
 * gamepad row (the pad, its adapter) opens the pad's detail. Kind 7: a game row of the pad detail
 * (the game, its holder) opens the row's profile spinner.
 */
public final class ItemClickAction implements View.OnClickListener {
    public final Object item;
    public final int kind;
    public final Object owner;

    public ItemClickAction(Object item, int kind, Object owner) {
        this.item = item;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                ((RecyclerView.ViewHolder) this.item).itemView.findViewById(R.id.sw_aim_enabled).performClick();
                return;
            case 3:
            case 4: {
                ReticleAdapter adapter = (ReticleAdapter) this.owner;
                // The position is read at click time, not when the listener was built, so a moved
                // row still maps to its current item.
                int position = ((RecyclerView.ViewHolder) this.item).getBindingAdapterPosition();
                // NO_POSITION comes back while the row is being removed or the adapter is
                // updating, and then the click is dropped.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Object option = adapter.items.get(position);
                // Kind 3 hands over the list item itself; kind 4 casts it to ReticleShapeItem and
                // hands over its type.
                adapter.listener.invoke(this.kind == 3 ? option : ((ReticleShapeItem) option).type);
                return;
            }
            case 1: {
                // The CPU & GPU row's update button: the control-panel app is downloaded and
                // installed; the button gives way while it runs and comes back when it fails.
                Fragment fragment = (Fragment) this.item;
                FragmentMainBinding.CpuGpuMenuBinding binding = (FragmentMainBinding.CpuGpuMenuBinding) this.owner;
                // The fragment's context is taken once, when the download starts.
                ContextUtils.startDownload(fragment.requireContext(),
                        () -> { binding.button.setVisibility(View.GONE); return Unit.INSTANCE; },
                        new LazyValueProvider(4),
                        () -> {
                            // The failure callback can run after the fragment has left its
                            // activity, when requireContext would throw IllegalStateException. So
                            // both the toast and the restored button are skipped unless the
                            // fragment is still added.
                            if (fragment.isAdded()) {
                                Toast.makeText(fragment.requireContext(), R.string.failed_to_download, Toast.LENGTH_LONG).show();
                                binding.button.setVisibility(View.VISIBLE);
                            }
                            return Unit.INSTANCE;
                        });
                return;
            }
            case 11:
                ((Function1) this.owner).invoke(this.item);
                return;
            case 6:
                BtPairedPad pad = (BtPairedPad) this.item;
                ((PairedDeviceAdapter) this.owner).viewModel.handleIntent(new GoPadDetailPage(pad.name, pad.address));
                return;
            case 7:
                ((ChangeableGameViewHolder) this.owner).profileSpinner.performClick();
                return;
            default:
                throw new IllegalStateException("ItemClickAction kind " + this.kind);
        }
    }
}
