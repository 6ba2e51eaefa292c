/*
 * Lists the equipment kinds an exercise can use. Constants are parceled by name and must be mapped
 * in EquipmentSummary's exhaustive when blocks, so adding or renaming one needs matching changes
 * there.
 */
package com.zalvoza.core.data.model.workout.ui

enum class Equipment {
    BODYWEIGHT,

    DUMBBELL,

    BARBELL,

    PULL_UP_BAR,

    KETTLEBELL,

    MEDICINE_BALL,

    YOGA_BALL,

    TRX,

    CARDIO,

    MACHINE,

    ROLLER,

    AB_WHEEL,

    BAND,

    BATTLE_ROPES,

    BENCH,

    BOSU,

    BOX,

    DIP_BAR,

    EZ_CURL_BAR,

    HEX_BAR,

    JUMP_ROPE,

    LADDER,

    LAX_BALL,

    SLED,

    WEIGHT_BELT,

    CABLES,

    CAPTAINS_CHAIR,
}
