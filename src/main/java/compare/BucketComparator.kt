package compare

import bucket.BucketInfo

/** Orders album buckets; kind 2 (the bucket list) puts the bucket with the most files first. */
class BucketComparator(private val kind: Int) : Comparator<BucketInfo> {
    override fun compare(a: BucketInfo, b: BucketInfo): Int = when (kind) {
        2 -> b.count.compareTo(a.count)
        else -> 0
    }
}
