/*
 * Reads heart-rate samples from Health Connect for a time range and reduces them to one averaged
 * sample per minute. readHeartRateSamples requests pages until no page token remains and flattens
 * every record's samples into one list. It then passes that list to aggregateToMinutes, which uses
 * averageBpm for each run of consecutive samples that share a minute. A minute that appears again
 * after a different minute becomes a second entry, so the result follows the order Health Connect
 * returns.
 */
package app.healthsync

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import com.zalvoza.core.data.model.workout.log.HeartRateSample
import java.time.Instant

class HeartRateRepository(
    private val healthConnectClient: HealthConnectClient
) {

    companion object

    // One average bpm per minute, bucketed on Instant.epochSecond.
    private fun aggregateToMinutes(samples: List<HeartRateSample>): List<HeartRateSample> {
        val result = mutableListOf<HeartRateSample>()
        if (samples.isEmpty()) return result

        // bucketStart is the index of the first sample in the current run. For epoch seconds 59,
        // 60, 119 and 130, the minutes are 0, 1, 1 and 2. That gives the runs [0,1), [1,3) and
        // [3,4), stamped 0, 60 and 120.
        var bucketStart = 0
        var currentMinute = samples[0].time.epochSecond / 60

        for (i in samples.indices) {
            val minute = samples[i].time.epochSecond / 60
            if (minute == currentMinute) continue

            val avg = averageBpm(samples, bucketStart, i)
            result += HeartRateSample(Instant.ofEpochSecond(currentMinute * 60), avg)
            bucketStart = i
            currentMinute = minute
        }

        // The list is non-empty here, so this always holds and the last run is always emitted.
        if (bucketStart < samples.size) {
            val avg = averageBpm(samples, bucketStart, samples.size)
            result += HeartRateSample(Instant.ofEpochSecond(currentMinute * 60), avg)
        }

        return result
    }

    private fun averageBpm(list: List<HeartRateSample>, fromIndex: Int, toIndex: Int): Long {
        var sum = 0L
        for (i in fromIndex until toIndex) sum += list[i].beatsPerMinute
        // Integer division truncates, so 70 and 71 average to 70. Callers only pass non-empty
        // ranges, so the divisor is never zero.
        return sum / (toIndex - fromIndex)
    }

    suspend fun readHeartRateSamples(
        startTime: Instant,
        endTime: Instant
    ): List<HeartRateSample> {
        val samples = mutableListOf<HeartRateSample>()
        var pageToken: String? = null

        // do-while sends the first request without a token. The loop stops once the response token
        // is null or blank.
        do {
            val request = ReadRecordsRequest(
                recordType = HeartRateRecord::class,
                timeRangeFilter = TimeRangeFilter.between(startTime, endTime),
                pageToken = pageToken
            )
            val response = healthConnectClient.readRecords(request)

            for (record in response.records) {
                for (sample in record.samples) {
                    samples += HeartRateSample(
                        time = sample.time,
                        beatsPerMinute = sample.beatsPerMinute
                    )
                }
            }
            pageToken = response.pageToken
        } while (!pageToken.isNullOrBlank())

        return aggregateToMinutes(samples)
    }
}
