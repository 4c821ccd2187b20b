/*
 * Gives each room kind a single Char code taken from ABCEnum, and converts back from either that
 * code or the constant's name. Both lookups scan entries in declaration order. Their fallbacks
 * differ: an unknown code yields NONE, while an unknown name yields LIVING_ROOM.
 */
package com.garbelio.dorvalor.presenter.ui.controlRoom._utils

enum class RoomEnum(val value: Char) {
    /**
     * NONE is also the fallback in fromValue, so NONE's own code and any unmatched code both
     * decode to NONE.
     */
    NONE(ABCEnum.NONE_AZ.value),
    LIVING_ROOM(ABCEnum.CAPITAL_A.value),
    DINING_ROOM(ABCEnum.CAPITAL_B.value),
    BED_ROOM_1(ABCEnum.CAPITAL_C.value),
    BED_ROOM_2(ABCEnum.CAPITAL_D.value),
    BED_ROOM_3(ABCEnum.CAPITAL_E.value),
    BED_ROOM_4(ABCEnum.CAPITAL_F.value),
    KITCHEN(ABCEnum.CAPITAL_G.value),
    BATH_ROOM_1(ABCEnum.CAPITAL_H.value),
    BATH_ROOM_2(ABCEnum.CAPITAL_I.value),
    TOILET_1(ABCEnum.CAPITAL_J.value),
    TOILET_2(ABCEnum.CAPITAL_K.value),
    TOILET_3(ABCEnum.CAPITAL_L.value),
    BALCONY_1(ABCEnum.CAPITAL_M.value),
    BALCONY_2(ABCEnum.CAPITAL_N.value),
    PARKING_1(ABCEnum.CAPITAL_O.value),
    PARKING_2(ABCEnum.CAPITAL_P.value),
    ROOFGARDEN(ABCEnum.CAPITAL_Q.value),
    CORRIDOR(ABCEnum.CAPITAL_R.value),
    FRONT_YARD(ABCEnum.CAPITAL_S.value),
    BACK_YARD(ABCEnum.CAPITAL_T.value),
    BAR(ABCEnum.CAPITAL_U.value),
    STAY_WAY(ABCEnum.CAPITAL_V.value),
    PATIO(ABCEnum.CAPITAL_W.value),
    FREE_PLACE(ABCEnum.CAPITAL_X.value),
    LOBBY(ABCEnum.CAPITAL_Y.value),
    TV_ROOM(ABCEnum.CAPITAL_Z.value),
    /**
     * The MASTER_ constants take their codes from the SMALL_ series, mirroring the plain rooms
     * above that take theirs from the CAPITAL_ series.
     */
    MASTER_LIVING_ROOM(ABCEnum.SMALL_A.value),
    MASTER_DINING_ROOM(ABCEnum.SMALL_B.value),
    MASTER_BED_ROOM_1(ABCEnum.SMALL_C.value),
    MASTER_BED_ROOM_2(ABCEnum.SMALL_D.value),
    MASTER_BED_ROOM_3(ABCEnum.SMALL_E.value),
    MASTER_BED_ROOM_4(ABCEnum.SMALL_F.value),
    MASTER_KITCHEN(ABCEnum.SMALL_G.value),
    MASTER_BATH_ROOM_1(ABCEnum.SMALL_H.value),
    MASTER_BATH_ROOM_2(ABCEnum.SMALL_I.value),
    MASTER_TOILET_1(ABCEnum.SMALL_J.value),
    MASTER_TOILET_2(ABCEnum.SMALL_K.value),
    MASTER_TOILET_3(ABCEnum.SMALL_L.value),
    MASTER_BALCONY_1(ABCEnum.SMALL_M.value),
    MASTER_BALCONY_2(ABCEnum.SMALL_N.value),
    MASTER_PARKING_1(ABCEnum.SMALL_O.value),
    MASTER_PARKING_2(ABCEnum.SMALL_P.value),
    MASTER_ROOFGARDEN(ABCEnum.SMALL_Q.value),
    MASTER_CORRIDOR(ABCEnum.SMALL_R.value),
    MASTER_FRONT_YARD(ABCEnum.SMALL_S.value),
    MASTER_BACK_YARD(ABCEnum.SMALL_T.value),
    MASTER_BAR(ABCEnum.SMALL_U.value),
    MASTER_STAY_WAY(ABCEnum.SMALL_V.value),
    MASTER_PATIO(ABCEnum.SMALL_W.value),
    MASTER_FREE_PLACE(ABCEnum.SMALL_X.value),
    MASTER_LOBBY(ABCEnum.SMALL_Y.value),
    MASTER_TV_ROOM(ABCEnum.SMALL_Z.value);

    companion object {
        fun fromValue(value: Char): RoomEnum {
            // find returns the first match, so if two constants shared a code, the one declared
            // earlier would always win.
            return entries.find { it.value == value } ?: NONE
        }
        fun fromName(name: String): RoomEnum {
            // Matching is exact and case-sensitive, so "kitchen" returns LIVING_ROOM, which
            // callers cannot tell apart from a real living room.
            return entries.find { it.name == name } ?: LIVING_ROOM
        }
    }
}
