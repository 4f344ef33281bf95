/*
 * Sets a row's progress from the participant's computed progress, then reposts itself every second
 * on the holder's handler until its callbacks are removed.
 */
package app.participants

import nu.veldezo.event_core.data.model.Participant

class ProgressUpdater(
    private val holder: ParticipantViewHolder,
    private val participant: Participant
) : Runnable {
    override fun run() {
        val progress = participant.calculateProgress().progress
        holder.binding.progress.progress = progress
        holder.handler.postDelayed(this, 1000)
    }
}
