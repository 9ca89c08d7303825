/*
 * Shows the engine log from LogObservable in a RecyclerView whose adapter reads the shared logs
 * list directly, one row per entry. The list is laid out from the bottom, and the toolbar's back
 * button pops the parent fragment manager's back stack.
 */
package org.brarovio.vpn.ui.logging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.brarovio.onionmasq.logging.LogObservable
import org.brarovio.vpn.databinding.FragmentLoggingBinding
import org.brarovio.vpn.databinding.LogItemBinding

/** The engine's log, oldest first. */
class LoggingFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLoggingBinding.inflate(inflater, container, false)
        // The list reference is fetched once, and the adapter reads its size and items from
        // whatever the list holds when rows are bound.
        val logs = LogObservable.getInstance().logs
        // stackFromEnd fills the list from the bottom, so the last entries are in view first.
        binding.rvLogs.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.rvLogs.adapter = object : RecyclerView.Adapter<LogHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                LogHolder(LogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            override fun onBindViewHolder(holder: LogHolder, position: Int) {
                holder.binding.tvLog.text = logs[position]
            }

            override fun getItemCount() = logs.size
        }
        binding.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        return binding.root
    }

    /**
     * Holds the row binding so that onBindViewHolder can set the text without looking up views.
     */
    class LogHolder(val binding: LogItemBinding) : RecyclerView.ViewHolder(binding.root)
}
