package ca.dalnevan.mybenefits.models;

import navigation.ActivityEvent;

import java.io.Serializable;

/**
 * This is a way for the steps in onboarding process to
 * communicate.  They all need to store the context
 * of the flow and update the step accordingly
 *
 */
public class OnboardingInfo implements Serializable {

    /**
     * Starts at 0. The steps update it while the flow runs.
     */
    public int curStep;
    public int stepsLeft;
    public Class<?> callingActivity;
    public ActivityEvent flowType;

    /**
     * Records which screen started the flow and how many steps remain.
     */
    public OnboardingInfo(Class<?> callingActivity, ActivityEvent flowType, int stepsLeft) {
        this.callingActivity = callingActivity;
        this.flowType = flowType;
        this.stepsLeft = stepsLeft;
        this.curStep = 0;
    }
}
