// Stand-in for Health Connect's exercise session record.
package androidx.health.connect.client.records;

import java.time.Instant;
import java.time.ZoneOffset;

public final class ExerciseSessionRecord {
    public final Instant startTime;
    public final ZoneOffset startZoneOffset;
    public final Instant endTime;
    public final ZoneOffset endZoneOffset;
    public final String title;

    public ExerciseSessionRecord(Instant startTime, ZoneOffset startZoneOffset, Instant endTime,
                                 ZoneOffset endZoneOffset, String title) {
        // Unlike the real record, nothing here checks that startTime is before endTime.
        this.startTime = startTime;
        this.startZoneOffset = startZoneOffset;
        this.endTime = endTime;
        this.endZoneOffset = endZoneOffset;
        this.title = title;
    }
}
