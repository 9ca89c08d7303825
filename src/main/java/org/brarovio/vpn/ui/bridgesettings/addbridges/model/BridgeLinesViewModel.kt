/*
 * Keeps the editable list of bridge lines for a settings screen, loaded once from preferences with
 * duplicates removed. The UI sends Events through onEvent into a shared flow, and init starts one
 * collector per event type in viewModelScope, each updating the single State flow. Every list
 * change goes through updateStateForBridgeLines, which recomputes the error flag and helper text.
 * Save first moves pending input into the list, then writes preferences only if every line is
 * valid, sets the bridge type, and restarts the VPN when it is active and the list is non-empty.
 */
package org.brarovio.vpn.ui.bridgesettings.addbridges.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.brarovio.vpn.utils.PreferenceHelper
import org.brarovio.vpn.utils.bridgeType
import org.brarovio.vpn.utils.isValidBridgeLine
import org.brarovio.vpn.vpn.VpnStatusObservable

/**
 * ViewModel for managing bridge lines using MVI pattern
 */
class BridgeLinesViewModel(
    private val preferenceHelper: PreferenceHelper,
    private val startVpn: () -> Unit,
) : ViewModel() {

    data class State(
        val bridgeLines: List<String> = emptyList(),
        val currentInputText: String = "",
        val helperText: HelperText = HelperText.Empty,
        val hasError: Boolean = false,
        val hasSavedBridges: Boolean = false,
        val showDuplicateSnackbar: Boolean = false,
        val isSaveSuccess: Boolean = false,
    ) {
        /**
         * Save needs no invalid line and something to act on: a listed line, non-blank input, or
         * bridges that were saved at load time, which lets an emptied list be saved to clear
         * stored bridges.
         */
        val isSaveEnabled: Boolean
            get() = !hasError && (
                    bridgeLines.isNotEmpty() ||
                            currentInputText.isNotBlank() ||
                            hasSavedBridges
                    )
    }

    sealed interface HelperText {
        data object Empty : HelperText
        data class SingleType(val validCount: Int, val bridgeType: String?) : HelperText
        data class MultipleTypes(val validCount: Int) : HelperText
        /**
         * firstInvalidIndex is 1-based, because calculateHelperText stores index + 1.
         */
        data class InvalidBridges(val invalidCount: Int, val firstInvalidIndex: Int) : HelperText
    }

    sealed interface Event {
        data class UpdateInputText(val text: String) : Event
        data class AddBridgeLine(val line: String) : Event
        data class RemoveBridgeLine(val line: String) : Event
        data class EditBridgeLine(val line: String) : Event
        data object Save : Event
        data object DismissDuplicateSnackbar : Event
        data object ResetSaveSuccess : Event
    }

    /**
     * distinct() drops repeated stored lines, so the duplicate check in addBridgeLine holds from
     * the first edit.
     */
    private val _state = MutableStateFlow(
        preferenceHelper.bridgeLines
            .distinct()
            .let { bridges ->
                State(
                    bridgeLines = bridges,
                    hasSavedBridges = bridges.isNotEmpty()
                )
            }
    )
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * One buffered slot lets tryEmit succeed while a collector is busy; if the buffer is full,
     * tryEmit returns false and the event is lost.
     */
    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 1)

    init {
        // The initial State leaves helperText Empty and hasError false; this call derives both
        // from the loaded lines.
        updateStateForBridgeLines(_state.value.bridgeLines)

        events.filterIsInstance<Event.UpdateInputText>()
            .onEach { updateInputText(it.text) }
            .launchIn(viewModelScope)

        events.filterIsInstance<Event.AddBridgeLine>()
            .onEach { addBridgeLine(it.line) }
            .launchIn(viewModelScope)

        events.filterIsInstance<Event.RemoveBridgeLine>()
            .onEach { removeBridgeLine(it.line) }
            .launchIn(viewModelScope)

        events.filterIsInstance<Event.EditBridgeLine>()
            .onEach { editBridgeLine(it.line) }
            .launchIn(viewModelScope)

        events.filterIsInstance<Event.Save>()
            .onEach { save() }
            .launchIn(viewModelScope)

        events.filterIsInstance<Event.DismissDuplicateSnackbar>()
            .onEach { _state.update { it.copy(showDuplicateSnackbar = false) } }
            .launchIn(viewModelScope)

        events.filterIsInstance<Event.ResetSaveSuccess>()
            .onEach { _state.update { it.copy(isSaveSuccess = false) } }
            .launchIn(viewModelScope)
    }

    /**
     * Returns false when the event could not be buffered and was therefore dropped.
     */
    fun onEvent(event: Event): Boolean {
        return events.tryEmit(event)
    }

    private fun updateInputText(text: String) {
        // check if text contains a newline
        if (!text.contains("\n")) {
            // no newline, just update the current input
            _state.update { it.copy(currentInputText = text) }
            return
        }
        // Example: "a\n\nb\nc" becomes "a\nb\nc"; it does not end with a newline, so a and b are
        // added and "c" stays as the input.
        val nonEmptyLines = removeEmptyLines(text)
        val endsWithNewLine = text.endsWith("\n")
        val lines = nonEmptyLines.split("\n")
        // With a trailing newline, split yields a final empty string; addBridgeLine ignores it
        // after trimming.
        val linesToAdd = if (endsWithNewLine) {
            lines
        } else {
            lines.dropLast(1)
        }

        linesToAdd.forEach { line ->
            // add the bridge lines to the list
            addBridgeLine(line)
        }
        // set the current input text to the last line that was not added
        val currentInput = if (endsWithNewLine) {
            ""
        } else {
            lines.last()
        }
        _state.update { it.copy(currentInputText = currentInput) }
    }

    private fun addBridgeLine(line: String) {
        // Lines are stored trimmed, so the duplicate check compares trimmed text.
        val trimmedLine = line.trim()
        if (trimmedLine.isEmpty()) return

        val currentLines = _state.value.bridgeLines.toMutableList()

        // On a duplicate, lines added earlier in the same paste stay in the list; only this one is
        // skipped.
        if (currentLines.contains(trimmedLine)) {
            // This is a duplicate, show a snackbar
            _state.update { it.copy(showDuplicateSnackbar = true) } // but do not clear the current input
            return
        }

        currentLines.add(trimmedLine)
        updateStateForBridgeLines(currentLines)
    }

    private fun removeBridgeLine(line: String) {
        val currentLines = _state.value.bridgeLines.toMutableList()
        // Removes only the first exact match, without trimming, so the argument must equal a
        // stored line.
        currentLines.remove(line)
        updateStateForBridgeLines(currentLines)
    }

    /**
     * Pending input is committed before the edited line replaces it, so unsaved text is not lost.
     */
    private fun editBridgeLine(line: String) {
        // Add unsaved bridge line to the list
        handleUnsavedBridges()

        // then remove selected bridge from list
        removeBridgeLine(line)
        // set removed line to input field for edit
        _state.update { it.copy(currentInputText = line) }
    }

    private fun handleUnsavedBridges() {
        val currentInput = _state.value.currentInputText
        if (currentInput.isNotBlank()) {
            // Input usually has no newline here, since updateInputText consumes them, but each
            // piece is still added separately.
            currentInput.split("\n").forEach { bridgeLine -> addBridgeLine(bridgeLine) }
            _state.update { it.copy(currentInputText = "") }
        }
    }

    /**
     * If any line is invalid, nothing is written and isSaveSuccess stays false, though pending
     * input has already moved into the list.
     */
    private fun save() {
        // Add unsaved bridge line to the list
        handleUnsavedBridges()

        val currentLines = _state.value.bridgeLines

        // Validate all lines before saving
        if (currentLines.all { bridgeLine -> isValidBridgeLine(bridgeLine) }) {
            // Save to preferences
            preferenceHelper.bridgeLines = currentLines

            // An empty list clears the bridge type and skips the VPN restart.
            if (currentLines.isEmpty()) {
                preferenceHelper.bridgeType = PreferenceHelper.Companion.BridgeType.None
            } else {
                preferenceHelper.bridgeType = PreferenceHelper.Companion.BridgeType.Manual
                updateVpnSettings()
            }

            _state.update {
                it.copy(
                    isSaveSuccess = true
                )
            }
        }
    }

    /**
     * Invokes startVpn if the VPN is active, to apply new bridge settings.
     */
    private fun updateVpnSettings() {
        // An inactive VPN is left alone; the new lines are stored for its next start.
        if (VpnStatusObservable.isVPNActive()) {
            startVpn()
        }
    }

    private fun updateStateForBridgeLines(lines: List<String>) {
        // Every change to the list recomputes validity, so hasError never lags behind bridgeLines.
        val hasError = lines.any { bridgeLine -> !isValidBridgeLine(bridgeLine) }
        val helperText = calculateHelperText(lines)

        _state.update {
            it.copy(
                bridgeLines = lines,
                helperText = helperText,
                hasError = hasError
            )
        }
    }


    /**
     * Determines the appropriate helper text to display at the bottom of the bridge input.
     */
    private fun calculateHelperText(bridgeLines: List<String>): HelperText {
        if (bridgeLines.isEmpty()) return HelperText.Empty

        // Each Triple holds the 1-based position, validity and bridge type of one line.
        val validationResults = bridgeLines.mapIndexed { index, bridgeLine ->
            Triple(index + 1, isValidBridgeLine(bridgeLine), bridgeType(bridgeLine))
        }

        val validCount = validationResults.count { it.second }
        val invalidCount = validationResults.count { !it.second }
        return when {
            // Example: [valid, invalid, invalid] gives InvalidBridges(2, 2), since the first
            // invalid line is second.
            invalidCount > 0 -> HelperText.InvalidBridges(invalidCount, validationResults.first { !it.second }.first)
            else -> {
                val bridgeTypes = validationResults
                    .map { it.third }
                    .toSet()

                // Two valid lines of different types give MultipleTypes(2); a null type counts as
                // a type of its own in the set.
                if (bridgeTypes.size > 1) {
                    HelperText.MultipleTypes(validCount)
                } else {
                    // The set cannot be empty here, because an empty list returned Empty earlier.
                    HelperText.SingleType(validCount, bridgeTypes.first())
                }
            }
        }
    }

    private fun removeEmptyLines(text: CharSequence): CharSequence {
        // \s also matches newlines, so a run of blank or whitespace-only lines collapses to one
        // newline, e.g. "a\n \n\nb" becomes "a\nb".
        val pattern = "\n\\s*\n".toRegex()
        return pattern.replace(text, "\n")
    }
}
