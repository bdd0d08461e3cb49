// Stand-in for the Baidu map SDK (com.baidu.mapapi): a public-transport route request.
package com.baidu.mapapi.search.route;

public class MassTransitRoutePlanOption {
    public enum TacticsIncity {
        ETRANS_LEAST_TIME, ETRANS_LEAST_TRANSFER, ETRANS_LEAST_WALK, ETRANS_NO_SUBWAY
    }

    PlanNode mFrom;
    PlanNode mTo;
    TacticsIncity mTactics = TacticsIncity.ETRANS_LEAST_TIME;

    public MassTransitRoutePlanOption from(PlanNode from) {
        mFrom = from;
        return this;
    }

    public MassTransitRoutePlanOption to(PlanNode to) {
        mTo = to;
        return this;
    }

    public MassTransitRoutePlanOption tacticsIncity(TacticsIncity tactics) {
        mTactics = tactics;
        return this;
    }
}
