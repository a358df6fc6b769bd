// Hand-on layer: Play's in-app review info under the name the rate popup imports it by.
@file:JvmName("HandOnPlayReviewTypesDi")
package playreview

typealias ReviewInfo = com.google.android.play.core.review.ReviewInfo
