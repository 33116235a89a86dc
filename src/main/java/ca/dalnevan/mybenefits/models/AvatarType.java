package ca.dalnevan.mybenefits.models;

/**
 * The profile's avatar: the member's own photo, one of the ten preset avatars, or none. id is the
 * value the API stores (see Profile.parseAvatar); code is the number EditAvatarActivity uses for
 * the avatar_code extra and its result.
 */
public enum AvatarType {
    /**
     * PLACEHOLDER and PROFILE_IMAGE share code 0, so code alone cannot tell them apart; only
     * PLACEHOLDER has a null id.
     */
    PLACEHOLDER(0, null),
    PROFILE_IMAGE(0, "profile_image"),
    /**
     * Preset codes run 1 to 10, matching the number at the end of the id.
     */
    ENTERTAINMENT_FEMALE(1, "profile_avatar1"),
    ENTERTAINMENT_MALE(2, "profile_avatar2"),
    MUSIC_FEMALE(3, "profile_avatar3"),
    MUSIC_MALE(4, "profile_avatar4"),
    FILM_FEMALE(5, "profile_avatar5"),
    FILM_MALE(6, "profile_avatar6"),
    FASHION_FEMALE(7, "profile_avatar7"),
    FASHION_MALE(8, "profile_avatar8"),
    FOOD_FEMALE(9, "profile_avatar9"),
    FOOD_MALE(10, "profile_avatar10");

    public final int code;
    public final String id;

    AvatarType(int code, String id) {
        this.code = code;
        this.id = id;
    }
}
