package cn.brimetec.chat.kit.third.location.ui.presenter;

/**
 * The presenter a location screen may create; ShowLocationActivity works without one
 * (its createPresenter returns null), so it carries no logic yet.
 */
public class LocationPresenter {
}
