package tasks;

import api.tasks.ActiveRedeemedTask;
import api.tasks.CacheStatusTask;
import api.tasks.CategoryOffersTask;
import api.tasks.CheckRedemptionEligibilityTask;
import api.tasks.EmailOfferTask;
import api.tasks.EnqueuePartnerLocationsTask;
import api.tasks.FeaturedOffersTask;
import api.tasks.GetAllOffersTask;
import api.tasks.HomepageTask;
import api.tasks.LogoutTask;
import api.tasks.MarkOfferActiveTask;
import api.tasks.MarkOfferTask;
import api.tasks.OfferDetailsTask;
import api.tasks.OffersTask;
import api.tasks.PartnerLocationsTask;
import api.tasks.PastRedeemedTask;
import api.tasks.ProfileSyncTask;
import api.tasks.ProfileTask;
import api.tasks.RedeemOfferTask;
import api.tasks.SaveProfileTask;
import api.tasks.SystemConfigTask;

import localtasks.OptInDecisionTask;
import localtasks.OptInLanguageTask;

/**
 * The task types NetworkService runs, each with its task class. NetworkService and CacheStatus
 * switch on the ordinals, so the order matters: 3 expires after one minute, 9 takes a category
 * code, 10 an offer id and never expires, 13 a partner code, 15 and 16 an offer id, 19 to 21 a
 * bprm id, and 6, 15, 16 and 19 to 22 are never cached.
 */
public enum CacheType {
    /**
     * Keep this order and add new constants at the end, since NetworkService and CacheStatus
     * switch on ordinals and inserting one shifts them all. The two sync entries have no task
     * class.
     */
    START_SYNC(null),
    START_SYNC_UNAUTH(null),
    GET_CONFIG(SystemConfigTask.class),
    GET_CACHE_STATUS(CacheStatusTask.class),
    GET_PROFILE(ProfileTask.class),
    GET_PROFILE_AFTER_CREATE(ProfileSyncTask.class),
    UPDATE_PROFILE(SaveProfileTask.class),
    GET_MOBILESERVICE_HOMEPAGE_ALLCONTENT(HomepageTask.class),
    GET_FEATURED_OFFERS(FeaturedOffersTask.class),
    GET_CATEGORY_OFFERS(CategoryOffersTask.class),
    GET_OFFER_DETAILS(OfferDetailsTask.class),
    GET_MY_BENEFITS_ACTIVE(ActiveRedeemedTask.class),
    GET_MY_BENEFITS_PAST(PastRedeemedTask.class),
    GET_LOCATIONS_BY_PARTNER_CODE(PartnerLocationsTask.class),
    GET_ALL_PARTNER_LOCATIONS(EnqueuePartnerLocationsTask.class),
    REDEEM_OFFER(RedeemOfferTask.class),
    CHECK_REDEMPTION(CheckRedemptionEligibilityTask.class),
    GET_ALL_OFFERS(GetAllOffersTask.class),
    GET_OFFERS(OffersTask.class),
    MARK_AS_REDEEMED(MarkOfferTask.class),
    MARK_AS_ACTIVE(MarkOfferActiveTask.class),
    EMAIL_OFFER(EmailOfferTask.class),
    LOGOUT(LogoutTask.class),
    /**
     * The opt-in entries come last, at ordinals 23 and 24, and use classes from localtasks.
     */
    GET_WEB_TEMPLATES(OptInLanguageTask.class),
    POST_OPT_IN_DECISION(OptInDecisionTask.class);

    /**
     * Null for START_SYNC and START_SYNC_UNAUTH; check it before creating a task from it.
     */
    public final Class taskClass;

    CacheType(Class taskClass) {
        this.taskClass = taskClass;
    }
}
