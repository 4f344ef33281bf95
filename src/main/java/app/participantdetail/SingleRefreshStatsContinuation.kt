package app.participantdetail

class SingleRefreshStatsContinuation
{
    /**
     * Refreshes the stats once
     */
    fun ParticipantDetailViewModel.singleRefreshStats()
    {
        // Leaves stats unchanged while no participant is loaded.
        refreshStats()
    }
}
