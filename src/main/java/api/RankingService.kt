package api

interface RankingService
