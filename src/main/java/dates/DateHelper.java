package dates;

/**
 * The date tools' shared helper, held by DurationCalculationActivity.dateHelper; nothing reads
 * members of it.
 */
public final class DateHelper {
}
