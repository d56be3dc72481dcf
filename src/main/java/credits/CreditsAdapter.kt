/*
 * Shows a list of CreditMember rows in a RecyclerView. setMembers swaps in the whole list and
 * redraws, each holder looks up its three views once when it is created, and binding copies one
 * member's picture, name and comment into them.
 */
package credits

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.game.honeyplayplus.R
import model.CreditMember

/** The team list of the credits screen: one row (picture, name, comment) per member. */
class CreditsAdapter(private val context: Context) : RecyclerView.Adapter<CreditsAdapter.MemberHolder>() {
    /**
     * Starts empty, so the list shows no rows until setMembers is first called.
     */
    private var members: List<CreditMember> = emptyList()

    fun setMembers(members: List<CreditMember>) {
        // Keeps the caller's list itself, with no copy. Later changes to a mutable list passed in
        // appear only after the next notify.
        this.members = members
        // Redraws every row, since no per-item change is worked out.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = members.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberHolder =
        MemberHolder(LayoutInflater.from(context).inflate(R.layout.credit_member_item, parent, false))

    override fun onBindViewHolder(holder: MemberHolder, position: Int) {
        val member = members[position]
        holder.profile.setImageResource(member.drawable)
        holder.name.setText(member.name)
        holder.comment.setText(member.comment)
    }

    /**
     * The views are found once per created row, so rebinding a recycled row does no lookups.
     */
    class MemberHolder(view: View) : RecyclerView.ViewHolder(view) {
        val profile: AppCompatImageView = view.findViewById(R.id.iv_member_profile)
        val name: AppCompatTextView = view.findViewById(R.id.tv_member_name)
        val comment: AppCompatTextView = view.findViewById(R.id.tv_member_comment)
    }
}
