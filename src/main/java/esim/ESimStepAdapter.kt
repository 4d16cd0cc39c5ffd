package esim

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import esim.progress.ESimItem

/**
 * One row per eSIM step: its icon and title, and its description under them. The list is fixed at
 * construction.
 */
class ESimStepAdapter(private val steps: List<ESimItem>) : RecyclerView.Adapter<ESimStepAdapter.StepViewHolder>() {

    override fun getItemCount() = steps.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        return StepViewHolder(view)
    }

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        holder.bind(steps[position])
    }

    inner class StepViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title = view.requireViewById<TextView>(android.R.id.text1)
        private val description = view.requireViewById<TextView>(android.R.id.text2)

        fun bind(step: ESimItem) {
            title.text = step.title
            // The icon sits at the start side of the title and must be a drawable resource id.
            title.setCompoundDrawablesRelativeWithIntrinsicBounds(step.icon, 0, 0, 0)
            description.text = step.description
        }
    }
}
