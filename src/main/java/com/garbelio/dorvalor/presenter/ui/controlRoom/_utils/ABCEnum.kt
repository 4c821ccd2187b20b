/*
 * Gives an enum constant to each ASCII letter A–Z and a–z, carrying that character, plus NONE_AZ,
 * which carries '0' and serves as the fallback. ControlTypeEnum takes its protocol characters from
 * the capital constants.
 */
package com.garbelio.dorvalor.presenter.ui.controlRoom._utils

enum class ABCEnum(val value: Char) {
    CAPITAL_A('A'),
    CAPITAL_B('B'),
    CAPITAL_C('C'),
    CAPITAL_D('D'),
    CAPITAL_E('E'),
    CAPITAL_F('F'),
    CAPITAL_G('G'),
    CAPITAL_H('H'),
    CAPITAL_I('I'),
    CAPITAL_J('J'),
    CAPITAL_K('K'),
    CAPITAL_L('L'),
    CAPITAL_M('M'),
    CAPITAL_N('N'),
    CAPITAL_O('O'),
    CAPITAL_P('P'),
    CAPITAL_Q('Q'),
    CAPITAL_R('R'),
    CAPITAL_S('S'),
    CAPITAL_T('T'),
    CAPITAL_U('U'),
    CAPITAL_V('V'),
    CAPITAL_W('W'),
    CAPITAL_X('X'),
    CAPITAL_Y('Y'),
    CAPITAL_Z('Z'),
    SMALL_A('a'),
    SMALL_B('b'),
    SMALL_C('c'),
    SMALL_D('d'),
    SMALL_E('e'),
    SMALL_F('f'),
    SMALL_G('g'),
    SMALL_H('h'),
    SMALL_I('i'),
    SMALL_J('j'),
    SMALL_K('k'),
    SMALL_L('l'),
    SMALL_M('m'),
    SMALL_N('n'),
    SMALL_O('o'),
    SMALL_P('p'),
    SMALL_Q('q'),
    SMALL_R('r'),
    SMALL_S('s'),
    SMALL_T('t'),
    SMALL_U('u'),
    SMALL_V('v'),
    SMALL_W('w'),
    SMALL_X('x'),
    SMALL_Y('y'),
    SMALL_Z('z'),
    /**
     * NONE_AZ has no letter of its own, so its value is '0'.
     */
    NONE_AZ('0');

    companion object {
        /**
         * Matches on the constant name, not the character, so "CAPITAL_A" returns CAPITAL_A while
         * "A", an unknown name or an empty string returns NONE_AZ.
         */
        fun fromName(name: String): ABCEnum {
            return entries.find { it.name == name } ?: NONE_AZ
        }
    }
}
