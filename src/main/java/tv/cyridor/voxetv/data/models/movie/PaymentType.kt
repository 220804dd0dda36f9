/*
 * Enumerates three payment kinds; declaration order fixes each constant's ordinal.
 */
package tv.cyridor.voxetv.data.models.movie

enum class PaymentType {
    PRICE,
    SUBSCRIPTION,
    FREE
}
