/*
 * Base type for every member: holds the two payoffs and a score that starts at
 * STARTING_SPECIES_POINTS. fight adds the payoff that matches the opponent's type, and compareTo
 * orders by score ascending, so sorting puts the lowest scorers first.
 */
package logic;

public class PopulationMember implements Comparable<PopulationMember>
{
    protected Double vsThief;
    protected Double vsProducer;
    protected Double points; // Liczba punktów

    public PopulationMember(Double populationMemberVsThief, Double populationMemberVsProducer)
    {
        this.vsThief = populationMemberVsThief;
        this.vsProducer = populationMemberVsProducer;
        this.points = Params.STARTING_SPECIES_POINTS;
    }

    public <E> void fight(E opponent)
    {
        // An opponent of any other type leaves points unchanged; for example, 100 points and
        // vsThief -2 against a MutatedThief gives 98.
        if ((opponent instanceof Thief) || (opponent instanceof MutatedThief))
        {
            this.points += this.vsThief;
        }
        else if ((opponent instanceof Producer) || (opponent instanceof MutatedProducer))
        {
            this.points += this.vsProducer;
        }

    }

    public void setPoints(Double points)
    {
        this.points = points;
    }

    public String toString()
    {
        return new StringBuilder("Population member ").append(points).toString();
    }

    @Override
    public int compareTo(PopulationMember mem)
    {
        return points.compareTo(mem.points);
    }

}
